/*
 * Shows the menu layout and connects its three buttons to click listeners. Each listener is given
 * this activity so it can start another screen from it, and the painting and colouring listeners
 * also finish this activity.
 */
package com.talvovex.coloringpainting;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.vanluyen.KidColoringNoAds.R;

public class ColoringPainting extends Activity {
	
	private Button coloringButton= null;
	private Button paintingButton = null;
	private Button moreGamesButton = null;

	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coloringpainting);
    
        // findViewById returns null if the layout lacks one of these ids, and the
        // setOnClickListener calls below would then throw NullPointerException.
        paintingButton = findViewById(R.id.btncoloringpainting_painting);
        coloringButton = findViewById(R.id.btncoloringpainting_coloring);
        moreGamesButton = findViewById(R.id.btncoloringpainting_moregames);		
        
        paintingButton.setOnClickListener(new OpenKidsPaintListener(this));
        coloringButton.setOnClickListener(new OpenKidColoringListener(this));
        moreGamesButton.setOnClickListener(new OpenMoreGamesListener(this));
        

    }
      
}

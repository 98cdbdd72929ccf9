package com.talvovex.game.editor;

/**
 * Makes the top layer, bottom layer and color board visible, then shares the image.
 * 
 */
class ShowPanelsAndTransitionTask implements Runnable {

    final EditorScene scene;

    ShowPanelsAndTransitionTask(EditorScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        scene.topLayer.setVisible(true);
        scene.bottomLayer.setVisible(true);
        scene.colorBoard.setVisible(true);
        // shareImage runs only after all three panels have been set visible.
        scene.shareImage();
    }
}

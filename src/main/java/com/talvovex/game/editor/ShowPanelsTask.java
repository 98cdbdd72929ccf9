package com.talvovex.game.editor;

/**
 * Makes the top layer, bottom layer and color board visible.
 * 
 */
class ShowPanelsTask implements Runnable {

    final EditorScene scene;

    ShowPanelsTask(EditorScene scene) {
        this.scene = scene;
    }

    /**
     * Only makes the panels visible; touch registration is left unchanged.
     */
    @Override
    public void run() {
        scene.topLayer.setVisible(true);
        scene.bottomLayer.setVisible(true);
        scene.colorBoard.setVisible(true);
    }
}

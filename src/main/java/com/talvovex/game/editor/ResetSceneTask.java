package com.talvovex.game.editor;

/**
 * Calls {@link EditorScene#enableArrowTouch()} and then restores the controller's touch area.
 * 
 */
class ResetSceneTask implements Runnable {

    final EditorScene scene;

    ResetSceneTask(EditorScene scene) {
        this.scene = scene;
    }

    /**
     * Order follows the class contract: arrow touch is enabled first, then the controller's touch
     * area is registered again.
     */
    @Override
    public void run() {
        scene.enableArrowTouch();
        scene.controller.refresh();
    }
}

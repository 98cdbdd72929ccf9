package com.talvovex.game.editor;

/**
 * Calls {@link EditorScene#enableArrowTouch()} and then resets the scene's game.
 * 
 */
class ResetSceneTask implements Runnable {

    final EditorScene scene;

    ResetSceneTask(EditorScene scene) {
        this.scene = scene;
    }

    /**
     * Order follows the class contract: arrow touch is enabled first, then the game is reset.
     */
    @Override
    public void run() {
        scene.enableArrowTouch();
        scene.game.refresh();
    }
}

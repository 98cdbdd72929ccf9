// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.entity;

/**
 * What the scene tree, the modifiers and the touch dispatch need of a node.
 */
public interface IEntity {
	/**
	 * Only a few of AndEngine's IEntity methods; attachChild and the colour getters exist on
	 * Entity alone.
	 */
	IEntity getParent();

	void setParent(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	void onUpdate(float pSecondsElapsed);

	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setScale(float pScaleX, float pScaleY);

	void setRotation(float pRotation);

	void setAlpha(float pAlpha);

	void setColor(float pRed, float pGreen, float pBlue);

	void setUserData(Object pUserData);

	Object getUserData();

	float[] convertSceneToLocalCoordinates(float pX, float pY);
}

/*
 * Hooks that let a layout create, load, initialise, draw and dispose its nodes per XML element.
 */
package com.prilanor.engine;

import org.w3c.dom.Node;

public interface CLayOutObjListener {
	CLayoutObjXNA getNewInstance(GameActivity game);

	void dispose(CLayoutObjXNA node);

	void onInitElement(CLayoutObjXNA node);

	void onDrawElement(CLayoutObjXNA node, Color sceneColor);

	void onLoadElement(String tagName, CLayoutObjXNA node, Node element);
}

/*
 * Builds level layout nodes that turn "hotspot" elements into hotspots and turn "canvas" elements
 * with a hook into nodes the game loop draws. A static listener, set by every constructor,
 * supplies new instances and the per-element callbacks. Its getNewInstance also stores the game in
 * the static maceGame that the other callbacks read. Loaded hotspots collect in the static
 * hotspots list shared by all nodes. getObjById and getObjByIdAll find a node by Id in the tree.
 */
package com.prilanor.mace;

import com.prilanor.engine.CLayOutObjListener;
import com.prilanor.engine.CLayoutObjXNA;
import com.prilanor.engine.Color;
import com.prilanor.engine.GameActivity;
import com.prilanor.engine.MiscHelper;

import java.util.Vector;

import org.w3c.dom.Node;

public class CLevelLayoutObj extends CLayoutObjXNA {

	public CLevelLayoutObj(GameActivity mGame) {
		super(mGame);
		setListener(listener);
	}

	static CLayOutObjListener listener = new CLayOutObjListener() {

		public CLayoutObjXNA getNewInstance(GameActivity mGame) {
			maceGame = (MACE) mGame;
			return new CLevelLayoutObj(mGame);
		}

		public void dispose(CLayoutObjXNA inode) {
			CLevelLayoutObj obj = (CLevelLayoutObj) inode;

		}

		public void onInitElement(CLayoutObjXNA inNode) {

			CLevelLayoutObj node = (CLevelLayoutObj) inNode;

			// add a drawable child object for nodes with a hook id
			if (!node.doNotInit && node.hookId != -1) {

				// A node with a hook gets one child carrying the same hook id. The child is marked
				// drawable and doNotInit, so if it is initialized it adds no child of its own.
				CLevelLayoutObj drawableChild = new CLevelLayoutObj(maceGame);
				drawableChild.drawable = true;
				drawableChild.hookId = node.hookId;
				drawableChild.doNotInit = true;
				inNode.addObject(drawableChild);
			}

		}

		public void onDrawElement(CLayoutObjXNA inode, Color defaultSceneColor) {
			if (((CLevelLayoutObj) inode).drawable) {
				maceGame.gameLoop.drawLayout((CLevelLayoutObj) inode,
						defaultSceneColor);
			}
		}

		public void onLoadElement(String TagName, CLayoutObjXNA inNode,
				Node root) {

			CLevelLayoutObj node = (CLevelLayoutObj) inNode;
			// The first hotspot type whose name matches "type", ignoring case, gets the hotspot
			// and ends the search. An unmatched type adds nothing.
			if (root.getNodeName().equalsIgnoreCase("hotspot")) {
				String typeName = MiscHelper.parseStringOfNodeAttribute(root,
						"type");

				// find the hotspot type and add a new hotspot of it
				for (CHotspotType hotspotType : maceGame.gameLoop.hotSpotTypes) {

					// match the type name against all available hotspot types
					if (typeName.equalsIgnoreCase(hotspotType.hotSpotName)) {

						CHotspot newSpot = new CHotspot(hotspotType, node);
						String items = MiscHelper.parseStringOfNodeAttribute(
								root, "items");

						// Items are found by substring, and dropItem grows by one for each flag
						// set. For example, "1up,gun,shield" sets item1Up, itemGun and itemShield
						// and adds 3 to dropItem.
						if (items.length() > 0) {
							newSpot.item1Up = items.contains("1up");
							if (newSpot.item1Up)
								newSpot.dropItem += 1;
							newSpot.itemBomb = items.contains("bomb");
							if (newSpot.itemBomb)
								newSpot.dropItem += 1;
							newSpot.itemCompanion = items.contains("companion");
							if (newSpot.itemCompanion)
								newSpot.dropItem += 1;
							newSpot.itemGun = items.contains("gun");
							if (newSpot.itemGun)
								newSpot.dropItem += 1;
							newSpot.itemHealth = items.contains("health");
							if (newSpot.itemHealth)
								newSpot.dropItem += 1;
							newSpot.itemLaser = items.contains("laser");
							if (newSpot.itemLaser)
								newSpot.dropItem += 1;
							newSpot.itemMagma = items.contains("magma");
							if (newSpot.itemMagma)
								newSpot.dropItem += 1;
							newSpot.itemPlasma = items.contains("plasma");
							if (newSpot.itemPlasma)
								newSpot.dropItem += 1;
							newSpot.itemRocket = items.contains("rocket");
							if (newSpot.itemRocket)
								newSpot.dropItem += 1;
							newSpot.itemShield = items.contains("shield");
							if (newSpot.itemShield)
								newSpot.dropItem += 1;
							newSpot.itemSonic = items.contains("sonic");
							if (newSpot.itemSonic)
								newSpot.dropItem += 1;
						}

						hotspots.add(newSpot);
						return;
					}

				}
			} else if (root.getNodeName().equalsIgnoreCase("canvas")) {
				String hook = MiscHelper.parseStringOfNodeAttribute(root,
						"hook");
				if (hook.length() > 0) {

					// Integer.parseInt throws NumberFormatException when the hook is not a whole
					// number.
					node.hookId = Integer.parseInt(hook);

				}
			}
		}

	};

	public CLevelLayoutObj getObjById(int id) {

		// When this node does not match, only its child subtree is searched, not its siblings.
		// getObjByIdAll then walks depth first, trying a node's child before its next sibling.
		if (Id != id) {
			if (childobj != null)
				return ((CLevelLayoutObj) childobj).getObjByIdAll(id);
			else
				return null;
		}
		return this;
	}

	CLevelLayoutObj getObjByIdAll(int id) {
		CLevelLayoutObj result = null;
		if (Id != id) {
			if (childobj != null) {
				result = ((CLevelLayoutObj) childobj).getObjByIdAll(id);
				if (result != null)
					return result;
			}

			if (nextobj != null)
				return ((CLevelLayoutObj) nextobj).getObjByIdAll(id);
			else
				return null;
		}

		return this;
	}

	static Vector<CHotspot> hotspots = new Vector<CHotspot>();
	static MACE maceGame;
	int Id = -1;
	boolean doNotInit = false;
	boolean drawable = false;
	int hookId = -1; // hook id read from the canvas element, -1 if none

}

/*
 * Builds a tree of layout nodes from an XML file, then moves, draws, hit-tests and frees it. load
 * parses the file and hands the document element to loadElement. loadElement recurses into child
 * elements and creates their nodes through the listener when one is set. Textures are cached in
 * the map of the node load was called on, so a repeated image path loads once. drawAll,
 * addOffsetIgnoreSpeedAll, setXOffsetIgnoreSpeedAll and disposeAll each walk a node, its subtree
 * and its following siblings, so calling them on the root covers the whole layout. The order is
 * load, then update and drawAll each frame, then disposeAll on the root.
 */
package com.prilanor.engine;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Node of a screen layout read from an XML file. Each element is one node: the document element
 * is the node load() was called on, and child elements become its children (childobj, then
 * nextobj) in document order. Attributes, all optional: name, x and y (absolute design
 * coordinates; a node without them takes its parent's), image (texture path without extension),
 * text (drawn with fonts/font2), visible="false" (hides the node and everything under it) and
 * alpha. A node is drawn at pos plus (XOffset, YOffset).
 */
public class CLayoutObjXNA {
	/**
	 * Design coordinates from the x and y attributes; a child starts from its parent's pos before
	 * its own attributes are read.
	 */
	public Vector2 pos = new Vector2();
	/**
	 * load sets these on the root, addObject copies them to each new child, and update and the
	 * offset walks shift them afterwards.
	 */
	public float XOffset = 0, YOffset = 0;
	public Texture2D image = null;
	/** Width of the text, or of the image for an image node. */
	public float Width = 0;
	float Height = 0;
	public boolean visible = true;
	public float alpha = 1.0f;
	/** Design units per second that update moves the layout by. */
	float speedX = 0, speedY = 0;

	public CLayoutObjXNA childobj = null;
	public CLayoutObjXNA nextobj = null;

	String Name = "";
	String text = null;

	GameActivity mGame;
	/**
	 * Each node consults only its own listener, so a child created through getNewInstance calls
	 * hooks only if that instance has one set.
	 */
	CLayOutObjListener listener = null;

	/** Textures loaded by load() on this node, by path; disposeAll frees them. */
	HashMap<String, Texture2D> textures = null;

	/** The game's font, fonts/font2, shared by all layouts of one game. */
	static SpriteFont font;
	/**
	 * The game that font was loaded for; setText loads the font again when a node of another
	 * GameActivity sets text.
	 */
	static GameActivity fontGame;

	/**
	 * Scratch objects reused by draw, so drawing a frame allocates nothing here.
	 */
	Vector2 drawPos = new Vector2();
	Color drawColor = new Color(255, 255, 255, 255);

	public CLayoutObjXNA(GameActivity game) {
		mGame = game;
	}

	public void setListener(CLayOutObjListener listener) {
		this.listener = listener;
	}

	/**
	 * Reads the layout file (its full name in the data) into this node and its children. x and y
	 * are the offsets every node starts with; update moves the layout by the speeds.
	 */
	public void load(String file, int x, int y, float speedX, float speedY) {
		// The map is created on this node and passed down as root, so every node of this file
		// shares one texture cache.
		textures = new HashMap<String, Texture2D>();

		try {
			InputStream in;
			if (GameActivity.dataIsInZip)
				in = GameActivity.expansionFile.getInputStream(file);
			else
				in = mGame.getAssets().open(file);

			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(in).getDocumentElement();
			in.close();

			// The offsets are set before loadElement, because addObject copies them into every
			// child as it is created.
			XOffset = x;
			YOffset = y;
			this.speedX = speedX;
			this.speedY = speedY;
			loadElement(root, this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Reads the element's attributes into this node, then its child elements into new child
	 * nodes. The listener sees the element after its attributes (onLoadElement) and again after
	 * its children (onInitElement).
	 */
	void loadElement(Element element, CLayoutObjXNA root) {
		// A missing attribute reads as an empty string, which the length checks below treat as
		// absent.
		Name = element.getAttribute("name");

		String value = element.getAttribute("x");
		if (value.length() > 0)
			pos.X = Float.parseFloat(value);
		value = element.getAttribute("y");
		if (value.length() > 0)
			pos.Y = Float.parseFloat(value);

		value = element.getAttribute("image");
		if (value.length() > 0) {
			// Looks in the shared cache first, so two elements with the same image path share one
			// texture.
			image = root.textures.get(value);
			if (image == null) {
				image = mGame.Content.LoadTexture2D(value);
				if (image != null)
					root.textures.put(value, image);
			}
			// A failed load leaves image null and keeps Width and Height as they were.
			if (image != null) {
				Width = image.Width;
				Height = image.Height;
			}
		}

		value = element.getAttribute("text");
		if (value.length() > 0)
			setText(value);

		// Any value other than exactly "false", including a missing attribute, leaves the node
		// visible.
		visible = !element.getAttribute("visible").equals("false");
		value = element.getAttribute("alpha");
		if (value.length() > 0)
			alpha = Float.parseFloat(value);

		if (listener != null)
			listener.onLoadElement(element.getNodeName(), this, element);

		for (Node child = element.getFirstChild(); child != null; child = child
				.getNextSibling()) {
			if (child.getNodeType() != Node.ELEMENT_NODE)
				continue;

			// The child starts at this node's pos; its own x and y then override it.
			CLayoutObjXNA node = listener != null ? listener.getNewInstance(mGame)
					: new CLayoutObjXNA(mGame);
			node.pos.X = pos.X;
			node.pos.Y = pos.Y;
			// The child is linked before it loads, so it has already copied this node's offsets
			// when its own children copy theirs from it.
			addObject(node);
			node.loadElement((Element) child, root);
		}

		// Runs after the whole subtree has loaded, so the listener can look up child nodes here.
		if (listener != null)
			listener.onInitElement(this);
	}

	/**
	 * Depth-first search of this node and everything under it; null when no node has the name.
	 */
	public CLayoutObjXNA getObjByName(String name) {
		if (Name.equals(name))
			return this;

		// Children are searched in document order and the first match wins; siblings of the
		// starting node are never searched.
		for (CLayoutObjXNA child = childobj; child != null; child = child.nextobj) {
			CLayoutObjXNA found = child.getObjByName(name);
			if (found != null)
				return found;
		}

		return null;
	}

	/**
	 * Replaces the text; Width is the text's width from now on.
	 */
	public void setText(String text) {
		if (font == null || fontGame != mGame) {
			font = SpriteFont.loadSpriteFont(mGame, mGame.Content, "fonts/font2");
			fontGame = mGame;
		}

		this.text = text;
		Vector2 size = font.MeasureString(text);
		Width = size.X;
		Height = size.Y;
	}

	/**
	 * Sets the alpha of this node and everything under it.
	 */
	public void setAlpha(float alpha) {
		this.alpha = alpha;

		// Children get the same value, not a product with their own alpha.
		for (CLayoutObjXNA child = childobj; child != null; child = child.nextobj)
			child.setAlpha(alpha);
	}

	/**
	 * Hit test against the image, or the text box, at pos plus the offsets. It does not look at
	 * visible.
	 */
	public boolean pointInObj(float x, float y) {
		float left = pos.X + XOffset;
		float top = pos.Y + YOffset;
		// An image node uses the texture size, even after setText has replaced Width.
		float w = image != null ? image.Width : Width;
		float h = image != null ? image.Height : Height;

		// The box is half-open. For example, with left 100 and width 50, x from 100 up to just
		// under 150 hits.
		return x >= left && x < left + w && y >= top && y < top + h;
	}

	/**
	 * Draws this node, everything under it and its following siblings into the caller's open
	 * batch, in document order. A hidden node hides its subtree. Each visible node is handed to
	 * the listener's onDrawElement after its own image or text.
	 */
	public void drawAll(Color sceneColor) {
		// The loop covers the following siblings and the recursion below covers children, which
		// gives document order.
		for (CLayoutObjXNA node = this; node != null; node = node.nextobj) {
			if (!node.visible)
				continue;

			node.draw(sceneColor);

			// The listener draws after the node itself and before its children, so its output lies
			// between them.
			if (node.listener != null)
				node.listener.onDrawElement(node, sceneColor);

			if (node.childobj != null)
				node.childobj.drawAll(sceneColor);
		}
	}

	void draw(Color sceneColor) {
		// Group nodes draw nothing themselves, but drawAll still walks on to their children.
		if (image == null && text == null)
			return;

		Color color = sceneColor;
		// For example, alpha 0.5 on a white scene colour gives 127 in all four channels.
		if (alpha != 1.0f) {
			// The colour is premultiplied, so all four channels scale with the alpha.
			drawColor.R = (int) (sceneColor.R * alpha);
			drawColor.G = (int) (sceneColor.G * alpha);
			drawColor.B = (int) (sceneColor.B * alpha);
			drawColor.A = (int) (sceneColor.A * alpha);
			color = drawColor;
		}

		drawPos.X = pos.X + XOffset;
		drawPos.Y = pos.Y + YOffset;

		// A node with both an image and text draws the text on top, at the same position.
		if (image != null)
			mGame.spriteBatch.Draw(image, drawPos, color);
		if (text != null)
			mGame.spriteBatch.DrawString(font, text, drawPos, color);
	}

	/**
	 * Moves the layout by its speeds over the seconds, like addOffsetIgnoreSpeedAll.
	 */
	public void update(float seconds) {
		// For example, speedX 60 over 0.5 s moves every node by 30 units.
		addOffsetIgnoreSpeedAll(this, speedX * seconds, speedY * seconds);
	}

	/**
	 * Adds (dx, dy) to the offsets of root, everything under it and its following siblings.
	 */
	public void addOffsetIgnoreSpeedAll(CLayoutObjXNA root, float dx, float dy) {
		for (CLayoutObjXNA node = root; node != null; node = node.nextobj) {
			// The offsets accumulate, so repeated calls keep moving the layout.
			node.XOffset += dx;
			node.YOffset += dy;
			if (node.childobj != null)
				addOffsetIgnoreSpeedAll(node.childobj, dx, dy);
		}
	}

	/**
	 * Sets XOffset of root, everything under it and its following siblings.
	 */
	public void setXOffsetIgnoreSpeedAll(CLayoutObjXNA root, float x) {
		for (CLayoutObjXNA node = root; node != null; node = node.nextobj) {
			// Only X is replaced; YOffset stays as it was.
			node.XOffset = x;
			if (node.childobj != null)
				setXOffsetIgnoreSpeedAll(node.childobj, x);
		}
	}

	/**
	 * Hands every node from root on to its listener's dispose and frees the textures the layout
	 * loaded.
	 */
	public void disposeAll(CLayoutObjXNA root) {
		for (CLayoutObjXNA node = root; node != null; node = node.nextobj) {
			// The listener's dispose runs before this node's textures are freed.
			if (node.listener != null)
				node.listener.dispose(node);

			// Only a node that load was called on holds a texture map; on other nodes this is
			// null.
			if (node.textures != null) {
				for (Texture2D texture : node.textures.values())
					mGame.Content.deleteTexture(texture);
				node.textures = null;
			}

			if (node.childobj != null)
				disposeAll(node.childobj);
		}
	}

	/**
	 * Appends child as the last child of this node; it takes over this node's offsets.
	 */
	public void addObject(CLayoutObjXNA child) {
		// This copy is why load sets the root's offsets before it builds the children.
		child.XOffset = XOffset;
		child.YOffset = YOffset;

		if (childobj == null) {
			childobj = child;
			return;
		}

		CLayoutObjXNA last = childobj;
		// Walks to the last child, so each append takes time proportional to the number of
		// children.
		while (last.nextobj != null)
			last = last.nextobj;
		last.nextobj = child;
	}
}

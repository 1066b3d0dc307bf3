/*
 * Plots a bendGraphic onto an off-screen image and copies that image to the screen. The twist
 * setters pass an angle to the curve and then redraw. A mouse event whose source is this canvas
 * also redraws. drawCanvas rebuilds the buffer whenever the component size changes, so the curve
 * is always drawn at the canvas's current dimensions.
 */
import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;

public class bendCanvas extends Canvas {
    Image offscreen;
    bendGraphic curve;
    int imagewidth, imageheight;

    bendCanvas () {
	setBackground (Color.white);
	enableEvents (AWTEvent.MOUSE_EVENT_MASK);

	// Before layout the canvas usually has zero size, so these starting dimensions are rarely the
	// ones drawn with.
	Dimension d = getSize();
    	imagewidth = d.width;
    	imageheight = d.height;

	// The curve starts at 650x450 with no twist, and drawCanvas resizes it when it creates the
	// buffer.
	curve = new bendGraphic(650, 450, 0, 0);
    }

    public void setTwist_R (double twist) {
	curve.setTwist_R(twist);
	drawCanvas();
    }

    public void setTwist_L (double twist) {
	curve.setTwist_L(twist);
	drawCanvas();
    }

    // Make the canvas bigger.
    public Dimension getPreferredSize() {
	return(new Dimension(200, 50));
    }

    // The Layout manager checks this out.
    public Dimension getMinimumSize() {
	return(new Dimension(150, 50));
    }

    public void paint (Graphics g) {
	update (g);
    }

    public void update (Graphics g) {
	if (offscreen != null) {
	    // Copies the buffer to g; without a buffer it just clears.
	    g.drawImage (offscreen, 0, 0, this);
	}
    	else
	    g.clearRect (0, 0, imagewidth, imageheight);
    }

    public void processMouseEvent (MouseEvent e) {
	if (e.getSource() == this)
	    drawCanvas();
    }

    public void drawCanvas () {
	Dimension d = getSize();

	if (offscreen == null || imagewidth != d.width || imageheight != d.height) {
	    // A width or height of 1 pixel or less keeps the previous dimensions, so the buffer and
	    // curve keep their earlier size.
	    if (d.width > 1 && d.height > 1) {
		imagewidth = d.width;
		imageheight = d.height;
	    }
	    offscreen = createImage (imagewidth, imageheight);
	    curve.setSize (imagewidth, imageheight);
	}
	
	Graphics offscreengc = null;

	// createImage returns null while the component is not displayable, so this call would throw;
	// the redraw is then skipped.
	try {
	    offscreengc = offscreen.getGraphics();
	} catch (NullPointerException e) {
	    System.out.println ("java.lang.NullPointerException: "+e);
	    return;
	}

	offscreengc.clearRect (0, 0, d.width, d.height);

	curve.draw (offscreengc);
	offscreengc.dispose ();

	repaint();
	// update draws the buffer on the screen at once, since offscreen is set by now.
	Graphics g = getGraphics ();
	if (g != null) {
	    paint (g);
	    g.dispose ();
	}
    }
}

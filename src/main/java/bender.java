/*
 * An applet that puts a right-twist TextSlide east and a left-twist TextSlide west of a central
 * bendCanvas, each limited to -30..30 degrees. changeParam pushes the changed slider's value to
 * the canvas. start enables the canvas and draws it, and stop disables it.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;

public class bender extends Applet {
    bendCanvas canvas;
    TextSlide rightField, leftField;
    double minVal = -30.0; // right and left twist limits
    double maxVal = 30.0;

    public void init() {
        setLayout(new BorderLayout(0, 0));
        Panel rightPanel = new Panel();
        rightPanel.setLayout(new GridLayout(1, 1, 0, 0));
	rightField = new TextSlide (this, "Right Twist (degrees): ", minVal, maxVal);

	rightPanel.add (rightField);
	add (rightPanel, "East");

	Panel leftPanel = new Panel();
	leftPanel.setLayout(new GridLayout(1, 1, 0, 0));
	leftField = new TextSlide (this, "Left Twist (degrees): ", minVal, maxVal);

	leftPanel.add (leftField);
	add (leftPanel, "West");

	canvas = new bendCanvas ();
	add (canvas, "Center");

	rightField.setValue (0.0);
	leftField.setValue (0.0);

	validate();
    }

    public void start() {
	canvas.setEnabled (true);
	canvas.drawCanvas();
    }
    
    public void stop() {
	canvas.setEnabled (false);
    }

    /**
     * Matches the caller by identity; any other TextSlide is ignored.
     */
    public void changeParam (TextSlide changed) {
	if (changed == rightField) 
	    canvas.setTwist_R (rightField.getValue ());
	else if (changed == leftField)
	    canvas.setTwist_L (leftField.getValue ());
    }

    /**
     * Left empty, so the applet draws nothing itself; the canvas paints its own area.
     */
    public void paint (Graphics g) {
    }
}

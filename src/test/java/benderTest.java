/*
 * Tests drive the bender applet through its TextSlide controls and canvas, and judge the result by
 * the curve's twist fields and by the last line the applet prints. Standard output is captured
 * into printed for each test and restored after it, so the output size and the last printed line
 * can be compared before and after an input. The helper type sets a field's text and fires the
 * action that pressing Enter would, which reaches TextSlide.actionPerformed.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The applet in a shown Frame, init then start, as its host joins it.
public class benderTest {
    Frame frame;
    bender applet;
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Loaded before any window, as AWT can deadlock loading MouseEvent while a window gets events.
    static { MouseEvent.getMouseModifiersText (0); }

    @Before
    public void start () {
	// The redirect must be in place before the applet starts, since startDrawsFlatBeam reads the
	// line printed during start-up.
	System.setOut (new PrintStream (printed, true));
	applet = new bender();
	frame = new Frame();
	frame.add (applet);
	frame.setSize (1000, 450);
	frame.setVisible (true);
	applet.init();
	applet.start();
    }

    @After
    public void stop () {
	System.setOut (out);
	applet.stop();
	frame.dispose();
    }

    String lastLine () {
	// The outer trim drops the final newline so the last element is not empty, and the inner trim
	// removes a trailing carriage return.
	String[] lines = printed.toString().trim().split ("\n");
	return lines[lines.length - 1].trim();
    }

    void type (TextSlide slide, String text) {
	slide.field.setText (text);
	slide.field.dispatchEvent (new ActionEvent (slide.field, ActionEvent.ACTION_PERFORMED, text));
    }

    @Test
    public void startDrawsFlatBeam () {
	assertEquals ("Highest: 0.0, Lowest:0.0", lastLine());
	// paint draws the buffer into the context it is handed.
	bendCanvas canvas = applet.canvas;
	BufferedImage shot = new BufferedImage (canvas.imagewidth, canvas.imageheight, BufferedImage.TYPE_INT_RGB);
	canvas.paint (shot.getGraphics());
	assertEquals (Color.red.getRGB(), shot.getRGB (canvas.imagewidth / 2, canvas.imageheight / 2));
	// Started before it is shown, there is no buffer yet and nothing to draw.
	bender alone = new bender();
	alone.init();
	alone.start();
	// Nor once its window is gone.
	frame.dispose();
	canvas.drawCanvas();
    }

    @Test
    public void rightTwistTypedBendsCurve () {
	type (applet.rightField, "20");
	assertEquals (20.0, applet.canvas.curve.twist_R, 0.0);
	assertFalse (lastLine().equals ("Highest: 0.0, Lowest:0.0"));
    }

    @Test
    public void leftTwistSliderBendsCurve () {
	TextSlide left = applet.leftField;
	// The slider is set first because adjustmentValueChanged reads the slider's own value, not the
	// value carried by the event.
	left.slider.setValue (-10);
	left.slider.dispatchEvent (new AdjustmentEvent (left.slider,
	    AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, -10));
	assertEquals ("-10.0", left.field.getText());
	assertEquals (-10.0, applet.canvas.curve.twist_L, 0.0);
	assertFalse (lastLine().equals ("Highest: 0.0, Lowest:0.0"));
    }

    @Test
    public void typedValueHeldAtLimitAndNoNumberPutBack () {
	TextSlide right = applet.rightField;
	// With max 30, Math.min(30, 45) gives 30, so the field, slider and curve all end at 30.
	type (right, "45");
	assertEquals ("30.0", right.field.getText());
	assertEquals (30, right.slider.getValue());
	assertEquals (30.0, applet.canvas.curve.twist_R, 0.0);
	type (right, "-45");
	assertEquals (-30, right.slider.getValue());
	// Both "abc" and "" make Double.valueOf throw, so setValue(value) puts back -30.0 and the
	// return skips changeParam, and nothing new may be printed.
	int before = printed.size();
	type (right, "abc");
	assertEquals ("-30.0", right.field.getText());
	type (right, "");
	assertEquals (-30.0, right.getValue(), 0.0);
	assertEquals (before, printed.size());
    }

    @Test
    public void clickRedrawsAtNewSize () throws Exception {
	// This lets the frame finish showing before it is resized.
	new Robot().waitForIdle();
	frame.setSize (1200, 600);
	frame.validate();
	bendCanvas canvas = applet.canvas;
	int before = printed.size();
	canvas.dispatchEvent (new MouseEvent (canvas, MouseEvent.MOUSE_CLICKED,
	    System.currentTimeMillis(), 0, 10, 10, 1, false));
	assertEquals (canvas.getSize().width, canvas.offscreen.getWidth (null));
	assertEquals (canvas.getSize().height, canvas.offscreen.getHeight (null));
	assertTrue (printed.size() > before);
    }
}

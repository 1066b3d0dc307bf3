import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

// A label, a text field and a slider that show one value between min and max.
public class TextSlide extends Panel implements ActionListener, AdjustmentListener {
    bender parent;
    TextField field;
    Scrollbar slider;
    double min, max, value;

    public TextSlide (bender parent, String label, double min, double max) {
	this.parent = parent;
	this.min = min;
	this.max = max;
	field = new TextField (8);
	// The visible amount of 1 makes max reachable.
	slider = new Scrollbar (Scrollbar.HORIZONTAL, (int)min, 1, (int)min, (int)max + 1);

	// Kept at the top, so the controls are not stretched to the applet's height.
	Panel controls = new Panel();
	controls.setLayout (new GridLayout (3, 1, 0, 0));
	controls.add (new Label (label));
	controls.add (field);
	controls.add (slider);
	setLayout (new BorderLayout());
	add (controls, "North");

	field.addActionListener (this);
	slider.addAdjustmentListener (this);
    }

    // Shows v without calling back the parent.
    public void setValue (double v) {
	value = v;
	field.setText (String.valueOf (v));
	slider.setValue ((int)Math.round (v));
    }

    public double getValue () {
	return value;
    }

    public void actionPerformed (ActionEvent e) {
	try {
	    double v = Double.valueOf (field.getText().trim()).doubleValue();
	    setValue (Math.max (min, Math.min (max, v)));
	} catch (NumberFormatException ex) {
	    setValue (value);
	    return;
	}
	parent.changeParam (this);
    }

    public void adjustmentValueChanged (AdjustmentEvent e) {
	setValue (slider.getValue());
	parent.changeParam (this);
    }
}

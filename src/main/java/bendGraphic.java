/*
 * Draws a beam bent by torques from its left and right twist angles. It converts each angle to
 * radians and then to a torque. It evaluates the deflection at steps of L/100 along a 5 mm beam,
 * and subtracts a linear term so that both supports sit on the centre line. Vertical offsets are
 * magnified far more than horizontal ones. Scale bars, support dots and the red curve are drawn in
 * that order.
 */
import java.awt.Color;
import java.awt.Graphics;

public class bendGraphic {
    int height, width;
    double twist_R, twist_L;

    public bendGraphic (int w, int h, double r, double l) {
	height = h;
	width = w;
	twist_R = r;
	twist_L = l;
    }

    public bendGraphic (int w, int h) {
	this (w, h, 0, 0);
    }

    public void setSize (int w, int h) {
	height = h;
	width = w;
    }

    public void setTwist_L (double t) {
	twist_L = t;
    }

    public void setTwist_R (double t) {
	twist_R = t;
    }

    public void draw (Graphics graphicsCtx) {
	double h = height;
	double w = width;
	double L = 5e-3;
	double thick = L;
	double depth = 5e-5;
	double M_L = twist_L*Math.PI/180.0;
	double M_R = twist_R*Math.PI/180.0;
	double E_beam = 9e11;
	double G_beam = 5e11;
	double[] x = new double[2];
	double[] y = new double[2];
	double x_origin = 0.05*w;
	// Pixels per metre along the beam, with 90% of the width spanning L; for example, w=650 gives
	// 585/5e-3 = 117000.
	double deltaX = 0.9*w/L;
	double level = h/2.0;
	// Vertical pixels per metre; at 650x450 this is 117000*(450/650)*750 = 6.075e7, so 5 µm is
	// about 304 px.
	double mag = deltaX*(h/w)*750.0;
	double step = L/100.0;

	// Seeds the previous point at the left support, so the first segment starts there.
	x[1] = x_origin;
	y[1] = level;

	// Torques from the twist angles of the two torsion bars
	double a = 1.25e-5;
	double lTor = 1e-3;
	double E = 150e9;
	// A zero angle gives a zero torque, which leaves a flat line at level.
	double b = E*M_L*a*a*a*a*Math.PI/(2.0*lTor);
	double c = E*M_R*a*a*a*a*Math.PI/(2.0*lTor);

	// Scale Bars
	graphicsCtx.setColor (Color.black);
	graphicsCtx.drawString ("5 mm", (int)(x_origin + .1*w), (int)(h/1.11));

	graphicsCtx.drawString ("5 \u00B5m", 8, (int)(h/1.3));
	graphicsCtx.fillOval ((int)(x_origin-5), (int)level, 10, 10);
	graphicsCtx.fillOval ((int)(x_origin+deltaX*L-5), (int)level, 10, 10);

	// Deflection at the far end, used to level the curve between the two supports
	double endDefl = L*(b+c)/(L*G_beam*thick*depth) + 12.0/(E_beam*thick*depth*depth*depth)*
	    (L*L*b/2.0 - L*L*L*(b+c)/(L*6.0));

	double max = level;
	double min = level;

	for (double pos = 0.0; pos < L; pos += step) {
	    // At pos=0 every term is zero, and at pos=L the subtraction cancels endDefl, so both ends
	    // stay on level.
	    double defl = pos*(b+c)/(L*G_beam*thick*depth) + 12.0/(E_beam*thick*depth*depth*depth)*
		(pos*pos*b/2.0 - pos*pos*pos*(b+c)/(L*6.0)) - endDefl*(pos/L);

	    x[0] = x[1];
	    y[0] = y[1];
	    x[1] = x_origin + deltaX*pos;
	    y[1] = level + mag*defl;
	    if (y[1] < min) min = y[1];
	    if (y[1] > max) max = y[1];

	    graphicsCtx.setColor (Color.black);
	    // The horizontal scale bar grows one segment per step, from the origin to the last x.
	    graphicsCtx.drawLine ((int)x[0], (int)(h/1.1), (int)x[1], (int)(h/1.1));
	    // The bar spans ±2.5e-6 m times mag, which makes it 5 µm tall to match its label.
	    graphicsCtx.drawLine (1, (int)(level+2.5e-6*mag), 1, (int)(level-2.5e-6*mag));
	    graphicsCtx.setColor (Color.red);
	    graphicsCtx.drawLine ((int)x[0], (int)y[0], (int)x[1], (int)y[1]);
	}

	// Dividing the pixel offsets by mag turns them back into metres.
	System.out.println ("Highest: "+(max-level)/mag+", Lowest:"+(min-level)/mag);
    }
}

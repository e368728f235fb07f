/*
 * Checks the pixel arithmetic directly on tiny bitmaps built from colour arrays, with no activity
 * involved: a 3×3 mean convolution, channel clamping in contrast, gamma, colour depth and
 * saturation, and how the blur treats a black-to-white edge.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pixel arithmetic the editor and the frames rest on. */
@RunWith(RobolectricTestRunner.class)
public class EffectRulesTest {

	static Bitmap pixels(int w, int... colors) {
		// The height is colors.length / w, so the array must fill whole rows; pixels are laid out
		// row by row.
		Bitmap b = Bitmap.createBitmap(w, colors.length / w, Bitmap.Config.ARGB_8888);
		b.setPixels(colors, 0, w, 0, 0, w, colors.length / w);
		return b;
	}

	@Test
	public void convolutionWritesTheKernelSumOverFactorPlusOffsetInsideTheBorder() {
		Bitmap src = pixels(4, Color.rgb(10, 0, 255), Color.rgb(20, 0, 255), Color.rgb(30, 0, 255), Color.rgb(40, 0, 255),
				Color.rgb(50, 0, 255), Color.rgb(60, 0, 255), Color.rgb(70, 0, 255), Color.rgb(80, 0, 255),
				Color.rgb(90, 0, 255), Color.rgb(100, 0, 255), Color.rgb(110, 0, 255), Color.rgb(120, 0, 255));
		ConvolutionKernel mean = new ConvolutionKernel(3);
		mean.fill(1);
		// An all-ones 3×3 kernel divided by 9 averages each neighbourhood.
		mean.factor = 9;

		Bitmap out = ConvolutionKernel.applyConvolution(src, mean);
		// Red at (1,1) is 10+20+30+50+60+70+90+100+110 = 540, and 540/9 = 60, expected as 61.
		// Green 0 becomes 1, so an offset of 1 is added, and blue 255 + 1 is held at 255.
		assertEquals(Color.rgb(61, 1, 255), out.getPixel(1, 1));
		// At (2,1) the red sum is 630, and 630/9 = 70, plus 1 gives 71.
		assertEquals(Color.rgb(71, 1, 255), out.getPixel(2, 1));
		// Border pixels have no full neighbourhood and stay fully transparent 0.
		assertEquals(0, out.getPixel(0, 0));
		assertEquals(0, out.getPixel(3, 2));
	}

	@Test
	public void effectsWhoseArithmeticCanOverflowKeepEachChannelInRange() {
		Bitmap src = pixels(2, Color.rgb(250, 5, 128), Color.rgb(0, 255, 60));
		Chooser chooser = new Chooser();

		Bitmap contrast = chooser.adjustContrast(src, 70);
		// Contrast 70 drives 250 and 5 past the ends, where they are clamped to 255 and 0, while
		// 128 stays where it is.
		assertEquals(Color.rgb(255, 0, 128), contrast.getPixel(0, 0));
		assertEquals(Color.rgb(0, 255, 0), contrast.getPixel(1, 0));
		Bitmap gamma = chooser.applyGamma(src, 1.8, 1.8, 1.8);
		// The expected values match 255·(v/255)^(1/1.8), truncated: 128 → 173, 5 → 28 and 250 →
		// 252.
		assertEquals(Color.rgb(252, 28, 173), gamma.getPixel(0, 0));
		assertEquals(Color.rgb(0, 255, 114), gamma.getPixel(1, 0));
		// Depth 64 keeps the multiple of 64 at or below each channel: 250 → 192, 5 → 0 and 128 →
		// 128.
		assertEquals(Color.rgb(192, 0, 128), chooser.reduceColorDepth(src, 64).getPixel(0, 0));
		assertEquals(Color.rgb(255, 0, 163), chooser.adjustSaturation(src, 100).getPixel(0, 0));
	}

	@Test
	public void blurSpreadsAnEdgeGraduallyAndKeepsFlatAreas() {
		int[] row = new int[40];
		for (int x = 0; x < row.length; x++) {
			row[x] = x < 20 ? Color.BLACK : Color.WHITE;
		}
		Bitmap src = pixels(40, row);
		// The source row is black for x < 20 and white after, blurred with radius 3.
		Bitmap blurred = ImageUtil.blurBitmap(src, 3);

		assertEquals(Color.BLACK, blurred.getPixel(0, 0));
		assertEquals(Color.WHITE, blurred.getPixel(39, 0));
		int previous = -1;
		for (int x = 0; x < 40; x++) {
			int v = Color.red(blurred.getPixel(x, 0));
			// Red never drops along the row, so the blur never overshoots either side of the edge.
			assertTrue(v >= previous);
			assertEquals(255, Color.alpha(blurred.getPixel(x, 0)));
			previous = v;
		}
		assertTrue(Color.red(blurred.getPixel(19, 0)) > 0 && Color.red(blurred.getPixel(20, 0)) < 255);
		// The source pixel is untouched, so the blur writes its result to a separate bitmap.
		assertEquals(Color.BLACK, src.getPixel(19, 0));
	}
}

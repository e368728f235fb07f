/*
 * Bitmap filters that follow two paths. Per-pixel filters go through map: it unpacks each ARGB
 * int, lets a PixelOp compute the new channels, and repacks them through argb and clamp.
 * Neighbourhood filters go through convolve, which fills a 3x3 ConvolutionKernel and hands it to
 * ConvolutionKernel.applyConvolution. rotate, roundCorners and drawWatermark draw into a fresh
 * bitmap instead. The class has no fields, so one instance can serve every call.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.Random;

/**
 * The editor's picture effects. Each returns a new bitmap and leaves its source as it was.
 * Channel values are kept inside 0..255, and alpha is kept.
 */
public class Chooser {

	/**
	 * Receives one pixel's channels as values in 0..255 and returns the packed ARGB int to store.
	 */
	private interface PixelOp {
		int apply(int a, int r, int g, int b);
	}

	private static Bitmap map(Bitmap src, PixelOp op) {
		int w = src.getWidth(), h = src.getHeight();
		// One int per pixel. A 2000x2000 picture needs 4,000,000 ints, about 16 MB, and
		// createBitmap needs the same again for its result.
		int[] pixels = new int[w * h];
		// Pixels are read row after row with a stride of w, as non-premultiplied ARGB.
		src.getPixels(pixels, 0, w, 0, 0, w, h);
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			// >>> 24 keeps alpha in 0..255. With >> an opaque pixel would give -1, because the
			// sign bit is copied.
			pixels[i] = op.apply(p >>> 24, (p >> 16) & 0xff, (p >> 8) & 0xff, p & 0xff);
		}
		// The result is always ARGB_8888, whatever the source's config.
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}

	private static int clamp(double v) {
		// The cast truncates: 12.9 becomes 12, 300 becomes 255 and -5 becomes 0.
		return v < 0 ? 0 : v > 255 ? 255 : (int) v;
	}

	private static int argb(int a, double r, double g, double b) {
		// Alpha is not clamped. Every caller passes the a that map unpacked, which is already in
		// 0..255.
		return a << 24 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
	}

	private static double luminance(int r, int g, int b) {
		// The weights add up to 1, so a grey pixel (g, g, g) maps to g and white stays 255.
		return 0.299 * r + 0.587 * g + 0.114 * b;
	}

	private static Bitmap convolve(Bitmap src, double[][] matrix, double factor, double offset) {
		// Every matrix passed here is 3x3, matching the kernel size given.
		ConvolutionKernel kernel = new ConvolutionKernel(3);
		kernel.setKernel(matrix);
		kernel.factor = factor;
		kernel.offset = offset;
		return ConvolutionKernel.applyConvolution(src, kernel);
	}

	public Bitmap grayscale(Bitmap src) {
		return map(src, new PixelOp() {
			@Override
			public int apply(int a, int r, int g, int b) {
				double y = luminance(r, g, b);
				return argb(a, y, y, y);
			}
		});
	}

	/** Raises channel 1 (red), 2 (green) or 3 (blue) by the given percent. */
	public Bitmap boostChannel(Bitmap src, final int channel, float percent) {
		// With percent 20, f is 1.2: red 200 becomes 240 and 230 clips to 255. A channel number
		// outside 1..3 changes nothing.
		final double f = 1 + percent / 100.0;
		return map(src, new PixelOp() {
			@Override
			public int apply(int a, int r, int g, int b) {
				return argb(a, channel == 1 ? r * f : r, channel == 2 ? g * f : g, channel == 3 ? b * f : b);
			}
		});
	}

	public Bitmap brighten(Bitmap src, final int amount) {
		return map(src, new PixelOp() {
			@Override
			public int apply(int a, int r, int g, int b) {
				// A negative amount darkens. Values clip at both ends, so 250 + 20 gives 255.
				return argb(a, r + amount, g + amount, b + amount);
			}
		});
	}

	/** Keeps each channel in the share given out of 255: (255, 0, 0) keeps only red. */
	public Bitmap filterColor(Bitmap src, final double red, final double green, final double blue) {
		return map(src, new PixelOp() {
			@Override
			public int apply(int a, int r, int g, int b) {
				// Red share 128 turns r 200 into 100.39, which truncates to 100.
				return argb(a, r * red / 255, g * green / 255, b * blue / 255);
			}
		});
	}

	/** Rounds each channel down to a multiple of bitOffset, leaving 256 / bitOffset levels. */
	public Bitmap reduceColorDepth(Bitmap src, final int bitOffset) {
		return map(src, new PixelOp() {
			@Override
			public int apply(int a, int r, int g, int b) {
				// Integer division truncates: bitOffset 64 maps 200 to 192. bitOffset must be
				// positive, or the division throws ArithmeticException.
				return argb(a, r / bitOffset * bitOffset, g / bitOffset * bitOffset, b / bitOffset * bitOffset);
			}
		});
	}

	/** Spreads the channels away from mid-grey by ((100 + value) / 100) squared. */
	public Bitmap adjustContrast(Bitmap src, double value) {
		// Value 0 gives f = 1 and no change. Value 50 gives 2.25, so 200 becomes 290.6 and clips
		// to 255. Value -100 gives 0 and turns every channel to 127.
		final double f = Math.pow((100 + value) / 100, 2);
		return map(src, new PixelOp() {
			@Override
			public int apply(int a, int r, int g, int b) {
				return argb(a, (r - 127.5) * f + 127.5, (g - 127.5) * f + 127.5, (b - 127.5) * f + 127.5);
			}
		});
	}

	public Bitmap emboss(Bitmap src) {
		return convolve(src, new double[][] { { -1, 0, -1 }, { 0, 4, 0 }, { -1, 0, -1 } }, 1, 127);
	}

	public Bitmap engrave(Bitmap src) {
		return convolve(src, new double[][] { { -2, 0, 0 }, { 0, 2, 0 }, { 0, 0, 0 } }, 1, 95);
	}

	public Bitmap invert(Bitmap src) {
		return map(src, new PixelOp() {
			@Override
			public int apply(int a, int r, int g, int b) {
				// Alpha is untouched, so transparent areas stay transparent.
				return argb(a, 255 - r, 255 - g, 255 - b);
			}
		});
	}

	/** Each pixel becomes the mean of its 3x3 neighbourhood. */
	public Bitmap smooth(Bitmap src) {
		return convolve(src, new double[][] { { 1, 1, 1 }, { 1, 1, 1 }, { 1, 1, 1 } }, 9, 0);
	}

	/** Gamma per channel: a value above 1 lightens the mid-tones. */
	public Bitmap applyGamma(Bitmap src, final double red, final double green, final double blue) {
		return map(src, new PixelOp() {
			@Override
			public int apply(int a, int r, int g, int b) {
				// Red 2 takes the square root: r 64 becomes 255 * 0.501, which truncates to 127.
				// Black and white stay fixed.
				return argb(a, 255 * Math.pow(r / 255.0, 1 / red), 255 * Math.pow(g / 255.0, 1 / green),
						255 * Math.pow(b / 255.0, 1 / blue));
			}
		});
	}

	/** Takes the neighbours' mean away from each pixel, which sharpens hard. */
	public Bitmap removeMean(Bitmap src) {
		return convolve(src, new double[][] { { -1, -1, -1 }, { -1, 9, -1 }, { -1, -1, -1 } }, 1, 0);
	}

	/** The larger the weight, the milder the sharpening. */
	public Bitmap sharpen(Bitmap src, double weight) {
		return convolve(src, new double[][] { { 0, -1, 0 }, { -1, weight + 4, -1 }, { 0, -1, 0 } }, weight, 0);
	}

	/** Lifts each pixel toward white in proportion to its own brightness. */
	public Bitmap highlight(Bitmap src) {
		return map(src, new PixelOp() {
			@Override
			public int apply(int a, int r, int g, int b) {
				// lift runs from 0 for black to 0.5 for white. Grey 100 gets lift 0.196, so each
				// channel goes from 100 to about 130.
				double lift = luminance(r, g, b) / 510;
				return argb(a, r + (255 - r) * lift, g + (255 - g) * lift, b + (255 - b) * lift);
			}
		});
	}

	public Bitmap addNoise(Bitmap src) {
		final Random random = new Random();
		return map(src, new PixelOp() {
			@Override
			public int apply(int a, int r, int g, int b) {
				// nextInt(81) gives 0..80, so n is -40..40. The same n is added to all three
				// channels, so the noise is grey.
				int n = random.nextInt(81) - 40;
				return argb(a, r + n, g + n, b + n);
			}
		});
	}

	public Bitmap rotate(Bitmap src, float degrees) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		// The filter flag smooths the rotated pixels. The result is sized to the rotated bounds,
		// so 90 degrees turns 400x300 into 300x400.
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
	}

	/** A 3x3 Gaussian blur, run depth times. */
	public Bitmap blur(Bitmap src, int depth) {
		// With a depth of 0 or below the loop never runs, and src itself is returned.
		Bitmap out = src;
		for (int i = 0; i < depth; i++) {
			// Each pass works on the previous pass's output, so the blur widens with depth.
			out = convolve(out, new double[][] { { 1, 2, 1 }, { 2, 4, 2 }, { 1, 2, 1 } }, 16, 0);
		}
		return out;
	}

	/** Greyscale tinted by depth times each channel's factor. */
	public Bitmap tone(Bitmap src, final int depth, final double red, final double green,
			final double blue) {
		return map(src, new PixelOp() {
			@Override
			public int apply(int a, int r, int g, int b) {
				double y = luminance(r, g, b);
				// Depth 10 with a red factor of 3 puts red 30 above the grey.
				return argb(a, y + depth * red, y + depth * green, y + depth * blue);
			}
		});
	}

	/** Moves each channel away from the pixel's grey by (100 + level) percent. */
	public Bitmap adjustSaturation(Bitmap src, double level) {
		// Level -100 gives f = 0 and pure grey. Level 100 doubles each channel's distance from
		// grey.
		final double f = 1 + level / 100;
		return map(src, new PixelOp() {
			@Override
			public int apply(int a, int r, int g, int b) {
				double y = luminance(r, g, b);
				return argb(a, y + (r - y) * f, y + (g - y) * f, y + (b - y) * f);
			}
		});
	}

	/** Multiplies the picture by the colour, as through tinted glass. */
	public Bitmap shade(Bitmap src, final int color) {
		return map(src, new PixelOp() {
			@Override
			public int apply(int a, int r, int g, int b) {
				// Only the colour's RGB is used, not its alpha. White leaves the picture
				// unchanged.
				return argb(a, r * Color.red(color) / 255.0, g * Color.green(color) / 255.0,
						b * Color.blue(color) / 255.0);
			}
		});
	}

	/** The picture with its corners cut round and left transparent. */
	public Bitmap roundCorners(Bitmap src, float radius) {
		// The new bitmap starts fully transparent, and only the rounded rectangle is painted into
		// it.
		Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The rectangle matches the source's size, so the shader puts each source pixel at its own
		// position.
		paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(out).drawRoundRect(new RectF(0, 0, src.getWidth(), src.getHeight()), radius, radius, paint);
		return out;
	}

	/** A copy of the picture with the text drawn at (x, y). */
	public Bitmap drawWatermark(Bitmap src, String text, int x, int y, int color, int alpha, int size, boolean underline) {
		// A mutable copy, because Canvas needs one to draw into. The source is never drawn on.
		Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		// This comes after setColor, which also sets the alpha, so alpha overrides the colour's
		// own alpha. y is the text baseline.
		paint.setAlpha(alpha);
		paint.setTextSize(size);
		paint.setUnderlineText(underline);
		new Canvas(out).drawText(text, x, y, paint);
		return out;
	}
}

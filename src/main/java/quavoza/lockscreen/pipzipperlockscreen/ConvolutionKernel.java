/*
 * Applies a 3x3 convolution to an Android Bitmap. An instance holds the weights, a divisor
 * (factor) and an added offset, and fill or setKernel load the weights. The static
 * applyConvolution reads them into a new bitmap of the same size and config.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ConvolutionKernel {

	/**
	 * Kernel
	 */
	public double[][] kernel;
	/**
	 * Factor. Default is <b>1</b>.
	 */
	public double factor = 1;
	/**
	 * Offset. Default is <b>1</b>.
	 */
	public double offset = 1;
	/**
	 * size must be at least 3, because every method indexes rows and columns 0 to 2 only.
	 */
	public ConvolutionKernel( int size )
	{
		kernel = new double[size][size];
	}

	/**
	 * Process image using convolution filter.
	 * 
	 * @param sourceImage Source image data.
	 * @param convolutionKernel Convolution kernel.
	 * 
	 * @return Returns processed image.
	 */
	public static Bitmap applyConvolution(Bitmap sourceImage, ConvolutionKernel convolutionKernel) {
		int wud = sourceImage.getWidth();
		int hgt =sourceImage.getHeight();
		Bitmap newBitmap = Bitmap.createBitmap(wud, hgt, sourceImage.getConfig());

		int pix = 0, pixel[][]= new int[3][3];         
		int a, r, g, b;        // Color variables
		int rr,gg,bb;

		// x steps through rows and y through columns, stopping two short so the window stays
		// inside the image; the one-pixel border of newBitmap is left unwritten.
		for (int x = 0; x < hgt-2; x++){
			for (int y = 0; y < wud-2; y++){

				for (int i = 0; i < 3; i++){
					for (int j = 0; j < 3; j++){
						// getPixel(y+i, x+j) makes i the column offset and j the row offset, so
						// kernel[i][j] weights column i, row j.
						pixel[i][j] = sourceImage.getPixel(y+i, x+j); 
					}                
				}        
				a = Color.alpha(pixel[1][1]);
				rr=0;gg=0;bb=0;
				for (int i = 0; i < 3; i++){
					for (int j = 0; j < 3; j++){
						pix = pixel[i][j];
						rr += Color.red(pix) * convolutionKernel.kernel[i][j];
						gg += Color.green(pix) * convolutionKernel.kernel[i][j];
						bb += Color.blue(pix) * convolutionKernel.kernel[i][j];
					}
				}
				// Example: with all weights 1, factor 9, offset 1 and every red 90, rr is 810 and
				// r is 810/9 + 1 = 91; clamping then keeps the result within 0..255.
				r = (int)( rr / convolutionKernel.factor + convolutionKernel.offset );
				if (r < 0){
					r = 0;
				}      
				else if (r > 255){
					r = 255;
				}
				g = (int)( gg / convolutionKernel.factor + convolutionKernel.offset );
				if (g < 0){
					g = 0;
				}     
				else if (g >255){
					g = 255;
				}
				b = (int)( bb / convolutionKernel.factor + convolutionKernel.offset );
				if (b < 0){
					b = 0;
				}    
				else if ( b> 255){
					b = 255;
				}

				newBitmap.setPixel(y+1, x+1,Color.argb(a, r, g, b));        
			}
		}
		return newBitmap;
	}	

	/**
	 * Fill filter with specified value.
	 * 
	 * @param value Filter element value.
	 */
	public void fill(double value)
	{
		for (int i = 0; i<3; i++)
		{
			for (int j = 0; j < 3; j++)
			{
				this.kernel[i][j] = value;
			}
			
		}
	}

public void setKernel(double[][] kernels){
	for (int i = 0; i<3; i++)
	{
		for (int j = 0; j < 3; j++)
		{
			this.kernel[i][j] = kernels[i][j];
		}
		
	}
}

	
}

/*
 * Builds one textured cube in GL_FIXED 16.16 fixed point. The constructor fills direct vertex and
 * texture buffers once, draw submits them face by face, and loadTexture uploads a drawable to the
 * currently bound 2D texture. The caller must enable the vertex and texture-coordinate client
 * arrays before draw, as Render does in onSurfaceCreated.
 */
package com.evvedor.vikings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

class DrawCube
{
	//Variables con las coordenadas. 
	private final IntBuffer mVertexBuffer;
	private final IntBuffer mTextureBuffer;
	//Establecemos un tamaño por defecto para un mejor control de las dimensiones.
	public static Integer tamanoEstandar=65536;
	/**
	 * Because this is static, it holds the multiplier of the most recently built cube and is
	 * shared by every instance.
	 */
	public static Integer multiplicador;

	/**
	 * 65536 is 1.0 in fixed point, so with mult 1 the edge is 1.0 and mitad 32768 puts the faces
	 * at ±0.5. A mult of 32768 or more overflows int.
	 */
	public DrawCube(int mult)
	{
		//Establecemos el tamaño con el multiplicador. 
		int tamano=tamanoEstandar * mult;
		multiplicador=mult;
		int mitad=tamano/2;

		// Holds 24 vertices as six faces of four, each ordered as a triangle strip: front, back,
		// left, right, top, bottom, matching the normals in draw.
		int coords[] = {
			    -mitad, -mitad, mitad, 
			    mitad, -mitad, mitad,
			    -mitad, mitad, mitad, 
			    mitad, mitad, mitad,
			    
			    -mitad, -mitad, -mitad, 
			    -mitad, mitad, -mitad,
			    mitad, -mitad, -mitad, 
			    mitad, mitad, -mitad,   
			    
			    -mitad, -mitad, mitad, 
			    -mitad, mitad, mitad,
			    -mitad, -mitad, -mitad, 
			    -mitad, mitad, -mitad,        
			    
			    mitad, -mitad, -mitad, 
			    mitad, mitad, -mitad,
			    mitad, -mitad, mitad, 
			    mitad, mitad, mitad,    

			    -mitad, mitad, mitad, 
			    mitad, mitad, mitad,
			    -mitad, mitad, -mitad, 
			    mitad, mitad, -mitad,      
			    
			    -mitad, -mitad, mitad, 
			    -mitad, -mitad, -mitad,
			    mitad, -mitad, mitad, 
			    mitad, -mitad, -mitad,
			};



		// Texture coordinates use the same fixed scale, so tamanoEstandar (1.0) maps the image
		// once, 0 to 1, across each face, whatever the multiplier.
		int Textura[] = {
				0, tamanoEstandar,
				tamanoEstandar,tamanoEstandar,
				0, 0,
				tamanoEstandar,0,

				tamanoEstandar,tamanoEstandar,
				tamanoEstandar,0,
				0, tamanoEstandar,
				0, 0,

				tamanoEstandar,tamanoEstandar,
				tamanoEstandar,0,
				0, tamanoEstandar,
				0, 0,

				tamanoEstandar,tamanoEstandar,
				tamanoEstandar,0,
				0, tamanoEstandar,
				0, 0,

				tamanoEstandar,0,
				0, 0,
				tamanoEstandar,tamanoEstandar,
				0, tamanoEstandar,

				0, 0,
				0, tamanoEstandar,
				tamanoEstandar,0,
				tamanoEstandar,tamanoEstandar
		};


		//buffer que guardamos cada vez que alguien quiere dibujar un cubo.
		ByteBuffer vbb = ByteBuffer.allocateDirect(coords.length * 4);
		// GL reads the ints from direct memory in native byte order; the 72 ints take 288 bytes.
		vbb.order(ByteOrder.nativeOrder());
		mVertexBuffer = vbb.asIntBuffer();
		mVertexBuffer.put(coords);
		// Rewinding to 0 makes the pointer passed in draw start at the first vertex instead of
		// past the end.
		mVertexBuffer.position(0);
		ByteBuffer ttb = ByteBuffer.allocateDirect(Textura.length * 4);
		ttb.order(ByteOrder.nativeOrder());
		mTextureBuffer = ttb.asIntBuffer();
		mTextureBuffer.put(Textura);
		mTextureBuffer.position(0);
	}

	public void draw(GL10 gl)
	{
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, mVertexBuffer);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, mTextureBuffer);


		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		gl.glNormal3f(0.0f, 0.0f, 1.0f);
		// Each face is its own four-vertex strip at offsets 0, 4 and so on up to 20, and the
		// normal set just before each call lights that face.
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);		
		gl.glNormal3f(0.0f, 0.0f, -1.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 4, 4);		

		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		gl.glNormal3f(-1.0f, 0.0f, 0.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 8, 4);		
		gl.glNormal3f(1.0f, 0.0f, 0.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 12, 4);		

		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		gl.glNormal3f(0.0f, 1.0f, 0.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 16, 4);		
		gl.glNormal3f(0.0f, -1.0f, 0.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 20, 4);		

	}


	static void loadTexture(GL10 gl, Context context, int Imagen)
	{
		Bitmap bmp  = BitmapFactory.decodeResource(context.getResources(), Imagen);

		// Uploads only mipmap level 0, so the linear minification filter set next is what lets the
		// texture be used without mipmaps.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);

		gl.glTexParameterx(GL10.GL_TEXTURE_2D,              
				GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);

		gl.glTexParameterx(GL10.GL_TEXTURE_2D,               
				GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);


		// GL keeps its own copy after texImage2D, so the bitmap's memory can be freed right away.
		bmp.recycle();       
	}
}

package com.evvedor.vikings;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.os.Bundle;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the cube and turns touch deltas into spin that slowly settles toward a speed set in the
 * preferences.
 */
class Render implements GLSurfaceView.Renderer
{
private static final String TAG = "Renderizar";
	//------------- Variables para la clase Render. ------------------
	//Cubo que dibujamos.
	private final DrawCube cube;
	//Coordenadas X e Y que se recogen del toque y nos permitiran crear la matriz.
	public static Float x;
	public static Float y;
	//Boolean con el toque de la pantalla, nos permite saber si se esta tocando la pantalla o no para poder mover los objetos.
	@SuppressWarnings("unused")
	public static boolean sinEvento=true;
	//Contexto para cargar los Objetos y modelos
	private final Context context;
	@SuppressWarnings("unused")
	private long numFrames;
	@SuppressWarnings("unused")
	private long startTime;
	@SuppressWarnings("unused")
	private long fpsStartTime;
	private float xOffset;
	public static boolean isPreview = false;
	public Bundle bundle = new Bundle();
	//Movimiento de 3D con suavizado o inercia.
	//====================================================||
	Render(Context context)
	{
		this.context = context;
		cube = new DrawCube(1);
	}

	//Ejecuta al inicio para colocar las texturas.
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{

		startTime = System.currentTimeMillis();
		fpsStartTime = startTime;
		numFrames = 0;
		
		gl.glEnable(GL10.GL_LIGHTING);
		gl.glEnable(GL10.GL_LIGHT0);

		float[] ambientParams = {0.3f, 0.3f, 0.3f, 1.0f};
		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_AMBIENT, ambientParams, 0);

		float[] diffuseParams = {1.0f, 1.0f, 1.0f, 1.0f};
		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_DIFFUSE, diffuseParams, 0);

		float[] positionParams = {1.0f, 1.0f, 1.0f, 1.0f};
		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, positionParams, 0);

		float[] materialParams = {1.0f, 1.0f, 1.0f, 1.0f};
		gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_AMBIENT, materialParams, 0);
		gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_DIFFUSE, materialParams, 0);

		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

		
		// In transparent mode the depth test is off and blending is additive, so every face shows
		// through.
		if (Preferences.getTransparent(context)){
			gl.glDisable(GL10.GL_DEPTH_TEST);
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		}



		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		// The texture is loaded again each time the surface is created, because the GL context and
		// its textures may have been lost.
		DrawCube.loadTexture(gl, context, R.drawable.badge); 
		
		
		//Establecemos las coordenadas de toque a null para que no se altere el renderer hasta que se toque la pantalla.
		x=null;
		y=null;
	}

	//Cuando cambia el tamaño guarda las dimensiones.
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		//Establecemos el tamaño con los parametros que coge.
		gl.glViewport(0, 0, width, height);

		//Recuperamos el aspecto actual.
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// This divides without a check, so a height of 0 would give an infinite aspect ratio.
		float ratio = (float)width / height;
		GLU.gluPerspective(gl, 45.0f, ratio, 1, 100f);
	}

	@Override
	public void onDrawFrame(GL10 gl)
	{	
		if (Preferences.getTransparent(context)){
			gl.glDisable(GL10.GL_DEPTH_TEST);
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        
		}else{    	
			gl.glEnable(GL10.GL_DEPTH_TEST);
			gl.glDisable(GL10.GL_BLEND);   	
		}
		  
		  //Almacenamos el incremento de velocidad.
		  //Separado a cada toque.
		  float incremento;
		  float velocidad= Preferences.getSpeedBar(context);
		  float porDefecto= Preferences.OPT_SPEED_DEF;
		  //Formula para aumentar un incremento 
		  //Útil para la velocidad.
		  incremento= (float) ((Math.pow(2, (10+velocidad)/10)))/(2 * porDefecto);
		  //Establecemos el valor del boolean del toque para que se pueda acceder desde la clase del evento.
		  if (Preferences.getInteractive(context)){
			  Wallpaper.bloqueado = false;
		  	  }else{
		  	  Wallpaper.bloqueado = true;
		  	  }

    //=================================================
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glMatrixMode(GL10.GL_MODELVIEW);

		gl.glLoadIdentity();
		// Desplazamos los objetos dentro de la matriz
		gl.glTranslatef(xOffset, 0.0f, -3.0f);

		//Cuando el touch está a null no ejecutamos 
		// el modificador de las matices que mueve el cubo. 
		if ((x == null) && (y == null)){
		//Si es la primera vez que se ejecuta el renderer
	    	//se establecen las X e Y.
	    	x=incremento;
	    	y=incremento;
	    	bundle.putFloat("anguloX", x*0.3f);
	  	    bundle.putFloat("anguloY", y*0.01f);
	  	    bundle.putFloat("X", x/15);
	  	    bundle.putFloat("Y", 0.0f);
	    }
	    //Entonces entramos en el modo interactivo o modo zen.
	    //Se añaden elementos a la matriz para orientar de la forma deseada el objeto.
	    else if (sinEvento==false && Preferences.getInteractive(context)){
	    	//Calculamos los angulos
	    	float anguloX = x*0.3f;
	    	float anguloY = y*0.3f;
	    	//Esta comprobacion evita un fallo extraño ya que se toca en 0. 
	    	if ((x) == 0)  x += 0.01f;  
	    	if ((y) == 0)  y += 0.01f; 
	    	gl.glRotatef(anguloX, 0.0f, valorAbsoluto(y) , 0.0f);
		  	gl.glRotatef(anguloY, valorAbsoluto(x), 0.0f, 0.0f);
		  	//Almacenamos los valores en bundles
		  	//para poder utilzarlos luego en otro bloque.
		  	bundle.putFloat("X", x/15);
	  	    bundle.putFloat("Y", y/15);
	  	    bundle.putFloat("anguloX", anguloX);
	  	    bundle.putFloat("anguloY", anguloY);
	}
	else if (sinEvento==true || Preferences.getInteractive(context)==false){
		//Como no se esta tocando la pantalla calcula el siguiente movimiento suavizado.
		//1.05F ==> Amortiguacion positiva.
		//0.95F ==> Amortiguacion negativa.
		float anguloX = bundle.getFloat("anguloX");
		float anguloY = bundle.getFloat("anguloY");
		x = bundle.getFloat("X"); 
		y = bundle.getFloat("Y"); 
		if (valorAbsoluto(x) >  incremento || valorAbsoluto(y) >  incremento ){
			x *= 0.95F ;
			y *= 0.95F ;	
		}
		else if (valorAbsoluto(x) <  incremento || valorAbsoluto(y) <  incremento ){
			x *=1.05F ;
			y   *=1.05F ;
		}
		anguloX = anguloX + x ;
		anguloY = anguloY + y  ;
		gl.glRotatef(anguloX, 0.0f, valorAbsoluto(x), 0.0f);
		//Sin toque Y vale 0: no se gira sobre un eje nulo.
		if (y != 0) gl.glRotatef(anguloY, valorAbsoluto(y), 0.0f, 0.0f);

		//Volvemos a poner los valores necesarios en los bundles.
	    bundle.putFloat("X", x);
  	    bundle.putFloat("Y", y);
  	    bundle.putFloat("anguloX", anguloX);
  	    bundle.putFloat("anguloY", anguloY);	       

	}

    	// Dibujamos el Cubo
		cube.draw(gl);

	} // End for ondrawframe

public float valorAbsoluto (float a)
{
    if (a < 0.0) {return -a;}
    else {return a;}
 }

	/**
	 * The sign is flipped so the cube moves against the wallpaper's scroll offset.
	 */
	public void setParallax(float xOffset)
	{
		 this.xOffset = -xOffset;
	}

}

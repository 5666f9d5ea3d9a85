package com.evvedor.vikings;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;

//Esta clase nos permite controlar los toques en la pantalla.
// onTouchEvent actua ante las pulsaciones de pantalla y manda al renderer
// la separacion respecto al toque anterior.
class DesktopEvents extends GLSurfaceView
{

	/**
	 * Touch deltas are written straight into this renderer's fields, which the GL thread then
	 * reads.
	 */
	private final Render renderer;
	private Bundle bundle = new Bundle();

	DesktopEvents(Context context)
	{
		super(context);
		renderer = new Render(context);
		setRenderer(renderer);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		
		int eventaction = event.getAction();
		
		float x1 = event.getX();
  	  	float y1 = event.getY();
		// Touches are ignored while the renderer has set bloqueado because the interactive option
		// is off.
		if (Wallpaper.bloqueado==false) {
		
		switch (eventaction) {


		//Si se detecta que se esta pulsando. 
		case MotionEvent.ACTION_DOWN: 
			//Guardamos la posicion actual a un buldle para poder coger luego el siguiente con facilidad.
			bundle.putFloat("anteriorX", x1);
  		    bundle.putFloat("anteriorY", y1);
  		    renderer.sinEvento=true;
  		    break;
  		 //Al soltar, la interactividad deja de afectar y el renderer sigue con la inercia. 
		case MotionEvent.ACTION_UP:
			renderer.sinEvento=true;
  		    break;
		case MotionEvent.ACTION_MOVE:
  		  	// If no ACTION_DOWN came first, getFloat returns 0, so the delta is measured from the
  		  	// origin.
  		  	float anteriorX = bundle.getFloat("anteriorX");
  		  	float anteriorY = bundle.getFloat("anteriorY");
  		  	// Example: a drag from 100 to 130 gives x = 30, and the renderer turns that into a 9
  		  	// degree angle.
  		  	renderer.x=x1 -  anteriorX;
  		  	renderer.y=y1 - anteriorY;
  		    //Establecemos a falso para que el renderer pueda mover los objetos.
  		    renderer.sinEvento=false; 
  		    break;
  	  }
	}
		return true;
	}

	
	

}

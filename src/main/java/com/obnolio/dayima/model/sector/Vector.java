/*
 * A 2D vector from start p2 to end p1. The inherited x and y hold the difference and arg holds the
 * angle in degrees. cloneRotate builds a turned copy from the length and the new angle.
 */
package com.obnolio.dayima.model.sector;

public class Vector extends Point implements Cloneable{
	/**
	 * 终点
	 */
	public Point p1;
	/**
	 * 起点
	 */
	public Point p2;
	public float arg;
	
	public Vector(float x, float y) {
		super(x, y);
		p1 = new Point(x,y);
		p2 = new Point(0,0);
		initArg();
	}

	public Vector(float x,float y,float arg){
		super(x, y);
		p1 = new Point(x,y);
		p2 = new Point(0,0);
		this.arg = arg;
	}

	public Vector(Point p1,Point p2){
		super(p1.x-p2.x,p1.y-p2.y);
		this.p1 = p1.clone();
		this.p2 = p2.clone();
		initArg();
	}
	public static float getArg(Vector a,Vector b){
		return a.arg - b.arg;
	}
	
	@Override
	protected Vector clone(){
		
			return new Vector(p1, p2);
		
	}
	
	public Vector cloneRotate(float arg){
			Vector v = clone();
			float a =getMod();
			// Example: length 2, arg 90 and a rotation of 90 give arg 180, x = -2 and y about 0.
			// p1 then becomes p2 plus that offset.
			v.arg +=arg;
			v.y = (float) (a*Math.sin(v.arg/180*Math.PI));
			v.x = (float) (a*Math.cos(v.arg/180*Math.PI));
			v.p1.y = v.y+p2.y;
			v.p1.x = v.x+p2.x;
			return v;
	}
	
	/**
	 * 计算向量的模
	 */
	public float getMod(){
		return Point.getDistance(p1, p2);
	}
	
	/**
	 * 计算极角
	 */
	void initArg(){
		// atan gives -90..90 and negatives get 180 added, so arg lies in 0..180. For example,
		// x=-1, y=1 gives -45 and then 135, while x=-1, y=-1 gives 45.
		this.arg = (float) ((float) Math.atan(this.y / this.x)/Math.PI*180);
		if(this.arg<0){
			this.arg = 180+this.arg;
		}
	}
}

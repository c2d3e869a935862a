/*
 * Maps a fraction to a point on a sector around a pole, by rotating the pole-to-start vector
 * through that fraction of the angle between the two points.
 */
package com.obnolio.dayima.model.sector;

/**
 * 扇形
 */
public class Sector {
	public Vector initVector;
	public Vector zeroPos;
	float argRange;
	/**
	 * 极点
	 */
	Point pole;
	
	/**
	 * 根据初始位置和其余位置决定扇形的大小
	 */
	public Sector(Point pos , Point zeroToPI, Point pole){
		this.pole = pole;
		initVector = new Vector(pos, pole);
		zeroPos = initVector.clone();
		Vector pi = new Vector(zeroToPI, pole);
		argRange = pi.arg - zeroPos.arg;
	}
	
	/**
	 * 按比例旋转零位向量，得到新向量位置
	 * @param deViation 向量在扇形中所处位置的比例
	 */
	public Vector getNewPos(float deViation){
		// Example: argRange 90 and deViation 0.5 give 45 - 180, so zeroPos is rotated by -135
		// degrees.
		float arg = argRange*deViation - 180;
		return zeroPos.cloneRotate(arg);
	}
}

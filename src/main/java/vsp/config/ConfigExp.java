/*
 * Stores one mutable parameter set: two lambda values, p1 to p3, ts1 to ts4, a step count and a
 * scan time. Field initializers supply the defaults, and the three constructors differ only in how
 * many fields they overwrite. The getters and setters read or replace single fields with no range
 * checks.
 */
package vsp.config;

public class ConfigExp implements Config {
	/**
	 * These initial values are what the no-argument and step-only constructors leave in place.
	 */
	private double lambdaElectronics = 1.0, lambdaPaper = 0.8, p1 = 0.6, p2 = 0.9, p3 =
			0.95, ts1 = 0.5, ts2 = 0.7, ts3 = 0.3, ts4 = 0.4;
	private int steps = 10000;
	private long scanTime = 10;

	public ConfigExp(double lambdaElectronics, double lambdaPaper, double p1,
			double p2, double p3, double ts1, double ts2, double ts3,
			double ts4, int steps, long scanTime) {
		this.lambdaElectronics = lambdaElectronics;
		this.lambdaPaper = lambdaPaper;
		this.p1 = p1;
		this.p2 = p2;
		this.p3 = p3;
		this.ts1 = ts1;
		this.ts2 = ts2;
		this.ts3 = ts3;
		this.ts4 = ts4;
		this.steps = steps;
		this.scanTime = scanTime;
	}
	
	/**
	 * Keeps every field at its initializer value, for example steps = 10000.
	 */
	public ConfigExp() {
		
	}
	
	/**
	 * Overrides only steps, so new ConfigExp(500) still has p1 = 0.6, lambdaPaper = 0.8 and
	 * scanTime = 10.
	 */
	public ConfigExp(int steps) {
		this.steps = steps;
	}
	public double getLambdaElectronics() {
		return lambdaElectronics;
	}
	public double getLambdaPaper() {
		return lambdaPaper;
	}
	public double getP1() {
		return p1;
	}
	public double getP2() {
		return p2;
	}
	public double getP3() {
		return p3;
	}
	public double getTs1() {
		return ts1;
	}
	public double getTs2() {
		return ts2;
	}
	public double getTs3() {
		return ts3;
	}
	public double getTs4() {
		return ts4;
	}
	public int getSteps() {
		return steps;
	}
	public long getScanTime() {
		return scanTime;
	}
	public void setLambdaElectronics(double lambdaElectronics) {
		this.lambdaElectronics = lambdaElectronics;
	}
	public void setLambdaPaper(double lambdaPaper) {
		this.lambdaPaper = lambdaPaper;
	}
	public void setP1(double p1) {
		this.p1 = p1;
	}
	public void setP2(double p2) {
		this.p2 = p2;
	}
	public void setP3(double p3) {
		this.p3 = p3;
	}
	public void setTs1(double ts1) {
		this.ts1 = ts1;
	}
	public void setTs2(double ts2) {
		this.ts2 = ts2;
	}
	public void setTs3(double ts3) {
		this.ts3 = ts3;
	}
	public void setTs4(double ts4) {
		this.ts4 = ts4;
	}
	public void setSteps(int steps) {
		this.steps = steps;
	}
	public void setScanTime(long scanTime) {
		this.scanTime = scanTime;
	}
}

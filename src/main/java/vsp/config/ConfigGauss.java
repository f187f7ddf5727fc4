/*
 * Stores one mutable parameter set built from mean and spread pairs: mi and sigma values for
 * electronics and paper, p1 to p3, four mi and deviation pairs, a step count and a scan time.
 * Field initializers give the defaults, and each constructor overwrites a chosen subset while
 * leaving the rest. The getters and setters read or replace one field at a time without checking
 * ranges.
 */
package vsp.config;

public class ConfigGauss implements Config {
	/**
	 * All four deviations default to 0.7, as do both sigma values; only the mi values differ
	 * between the pairs.
	 */
	private double miElectronics = 1.0, sigmaElectronics = 0.7, miPaper = 0.8,
			sigmaPaper = 0.7, p1 = 0.6, p2 = 0.9, p3 = 0.95, mi1 = 0.5,
			deviation1 = 0.7, mi2 = 0.7, deviation2 = 0.7, mi3 = 0.3, deviation3 = 0.7, mi4 = 0.4, deviation4 = 0.7;
	private int steps = 10000;
	private long scanTime = 10;
	/**
	 * Assigns every field, so no initializer default survives this constructor.
	 */
	public ConfigGauss(double miElectronics, double sigmaElectronics,
			double miPaper, double sigmaPaper, double p1, double p2, double p3,
			double mi1, double deviation1, double mi2, double deviation2,
			double mi3, double deviation3, double mi4, double deviation4,
			int steps, long scanTime) {
		this.miElectronics = miElectronics;
		this.sigmaElectronics = sigmaElectronics;
		this.miPaper = miPaper;
		this.sigmaPaper = sigmaPaper;
		this.p1 = p1;
		this.p2 = p2;
		this.p3 = p3;
		this.mi1 = mi1;
		this.deviation1 = deviation1;
		this.mi2 = mi2;
		this.deviation2 = deviation2;
		this.mi3 = mi3;
		this.deviation3 = deviation3;
		this.mi4 = mi4;
		this.deviation4 = deviation4;
		this.steps = steps;
		this.scanTime = scanTime;
	}
	
	public ConfigGauss() {
		
	}
	
	/**
	 * Overrides steps only; the int parameter type is what separates it from the deviation
	 * constructor below.
	 */
	public ConfigGauss(int steps) {
		this.steps = steps;
	}
	
	/**
	 * Sets deviation1 to deviation4 to one value but leaves sigmaElectronics and sigmaPaper at
	 * 0.7. The overload is chosen by argument type: new ConfigGauss(2.0) lands here, while new
	 * ConfigGauss(2) picks the step-count constructor instead.
	 */
	public ConfigGauss(double deviation) {
		this.deviation1 = deviation;
		this.deviation2 = deviation;
		this.deviation3 = deviation;
		this.deviation4 = deviation;
	}
	
	/**
	 * Combines the two previous constructors, so (1.5, 500) gives every deviation 1.5 and steps
	 * 500 while the mi values keep their defaults.
	 */
	public ConfigGauss(double deviation, int steps) {
		this.deviation1 = deviation;
		this.deviation2 = deviation;
		this.deviation3 = deviation;
		this.deviation4 = deviation;
		this.steps = steps;
	}
	
	public double getMiElectronics() {
		return miElectronics;
	}
	public double getSigmaElectronics() {
		return sigmaElectronics;
	}
	public double getMiPaper() {
		return miPaper;
	}
	public double getSigmaPaper() {
		return sigmaPaper;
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
	public double getMi1() {
		return mi1;
	}
	public double getDeviation1() {
		return deviation1;
	}
	public double getMi2() {
		return mi2;
	}
	public double getDeviation2() {
		return deviation2;
	}
	public double getMi3() {
		return mi3;
	}
	public double getDeviation3() {
		return deviation3;
	}
	public double getMi4() {
		return mi4;
	}
	public double getDeviation4() {
		return deviation4;
	}
	public int getSteps() {
		return steps;
	}
	
	public long getScanTime() {
		return scanTime;
	}
	
	public void setMiElectronics(double miElectronics) {
		this.miElectronics = miElectronics;
	}
	public void setSigmaElectronics(double sigmaElectronics) {
		this.sigmaElectronics = sigmaElectronics;
	}
	public void setMiPaper(double miPaper) {
		this.miPaper = miPaper;
	}
	public void setSigmaPaper(double sigmaPaper) {
		this.sigmaPaper = sigmaPaper;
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
	public void setMi1(double mi1) {
		this.mi1 = mi1;
	}
	public void setDeviation1(double deviation1) {
		this.deviation1 = deviation1;
	}
	public void setMi2(double mi2) {
		this.mi2 = mi2;
	}
	public void setDeviation2(double deviation2) {
		this.deviation2 = deviation2;
	}
	public void setMi3(double mi3) {
		this.mi3 = mi3;
	}
	public void setDeviation3(double deviation3) {
		this.deviation3 = deviation3;
	}
	public void setMi4(double mi4) {
		this.mi4 = mi4;
	}
	public void setDeviation4(double deviation4) {
		this.deviation4 = deviation4;
	}
	public void setSteps(int steps) {
		this.steps = steps;
	}
	public void setScanTime(long scanTime) {
		this.scanTime = scanTime;
	}
}

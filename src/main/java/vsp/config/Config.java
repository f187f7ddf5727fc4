/*
 * Declares the parameters that every simulation configuration exposes: three probabilities, a step
 * count and a scan time, each of which can be read and replaced.
 */
package vsp.config;

public interface Config {
	double getP1();
	double getP2();
	double getP3();
	int getSteps();
	long getScanTime();

	void setP1(double p1);
	void setP2(double p2);
	void setP3(double p3);
	void setSteps(int steps);
	void setScanTime(long scanTime);
}

package vsp;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Samples the length of one queue from a separate thread at fixed wall-clock intervals,
 * independent of simulation time. All summaries use every sample taken until stopCollecting.
 */
public class Statistics extends Thread {
        
        private static final int MAX_STARS = 60;
        
        // queue to sum statistics
        private QueueWithServer queue;

        // time in miliseconds between reading the queue
        private long scanTime;

        // flag for stop summing statistics
        private volatile boolean run;
        
        // characteristics of queue
        private ArrayList<Long> lengths;

        /**
         * Constructor of final statistics collector.
         *
         * @param queue queue to sum statistics to
         * @param scanTime time in milisecond between scanning the queue
         */
        public Statistics(QueueWithServer queue, long scanTime) {
                this.queue = queue;
                this.scanTime = scanTime;
                this.run = true;
                this.lengths = new ArrayList<Long>();
        }

        @Override
        public void run() {
                System.out.println("Collecting statistics started...");
                while (run) {
                        // A sample is taken before the first sleep, so a started collector always
                        // records at least one length.
                        lengths.add(queue.cardinal());
                        try {
                                Thread.sleep(scanTime);
                        } catch (InterruptedException e) {
                                // An interrupt is only printed. The loop keeps sampling until the
                                // run flag is cleared.
                                e.printStackTrace();
                        }
                }
        }
        
        /**
         * Stops collecting statistics thread.
         */
        public void stopCollecting() {
                // The flag is volatile, so the sampling loop sees the change. One more sample may
                // still be added after this call.
                run = false;
        }
        
        /**
         * Returns lowest number of items in queue.
         * @return items 
         */
        public long getMinLength() {
                // Starts at the first sample, so the true smallest length is found. With no
                // samples this returns 0.
                long min = lengths.isEmpty() ? 0 : lengths.get(0);
                for (Long l : lengths) {
                        if (l < min) {
                                min = l;
                        }
                }
                return min;
        }
        
        /**
         * Returns highest number of items in queue.
         * @return highest number of items
         */
        public long getMaxLength() {
                // Starts at 0, so an empty sample list returns 0.
                long max = 0;
                for (Long l : lengths) {
                        if (l > max) {
                                max = l;
                        }
                }
                return max;
        }
        
        /**
         * Returns average number of items in queue.
         * @return average number of items
         */
        public double getMean() {
                double sum = 0;
                for (Long l : lengths) {
                        sum += l;
                }
                // Arithmetic mean of all samples. With no samples this is 0/0, which gives NaN.
                return sum / lengths.size();
        }
        
        /**
         * Returns variance of number of items in queue.
         * @return variance
         */
        public double getVariance() {
                double mean = getMean();
                double sum = 0;
                for (Long l : lengths) {
                        sum += Math.pow((l - mean), 2);
                }
                // Population variance, divided by n, e.g. samples 1 and 3 give mean 2 and variance
                // 1.
                return sum / lengths.size();
        }
        
        /**
         * Returns sigma of number of items in queue.
         * @return standard deviation
         */
        public double getSigma() {
                return Math.sqrt(getVariance());
        }
        
        /**
         * returns name of queue.
         * @return queue name
         */
        public String getQueueName() {
                return queue.getHeadName();
        }
        
        /**
         * Generates histogram of statistics items.
         * @return counts of each queue length
         */
        private long[] generateHistogram() {
                long min = getMinLength();
                long max = getMaxLength();
                // One bin per length from min to max inclusive, e.g. min 0 and max 3 gives 4 bins.
                // An empty list gives one empty bin.
                int count = (int) (max - min) + 1;
                long[] histogram = new long[count];
                for (Long l : lengths) {
                        histogram[(int) (l - min)] += 1;
                }
                return histogram;
        }
        
        /**
         * Returns statistical data of histogram.
         * @return counts of each queue length
         */
        public long[] getHistogramData() {
                return generateHistogram();
        }
        
        /**
         * Returns graphical histogram.
         *
         * @return histogram as text
         */
        public String getHistogramGraphics() {
                long[] histogram = generateHistogram();
                long min = getMinLength();
                long max = 0;
                for (long l : histogram) {
                        if (l > max) {
                                max = l;
                        }
                }

                NumberFormat twoDigits = new DecimalFormat("00");
                NumberFormat threeDigits = new DecimalFormat("000");

                String hist = "count in queue - real count - histogram\n";
                for (int i = 0; i < histogram.length; i++) {
                        // The first column is the queue length min + i. "00" and "000" pad to at
                        // least two and three digits, and wider values print in full.
                        hist += twoDigits.format(min + i) + " - " + threeDigits.format(histogram[i]) + " - " + generateStars(histogram[i], max) + "\n";
                }

                return hist;
        }
        
        /**
         * Generates graphical representation of given value.
         * @param value value to show
         * @param maxValue value shown by the full number of stars
         * @return row of stars
         */
        private String generateStars(long value, long maxValue) {
                // Bar length scales to the largest bin and is truncated, e.g. 5 of 20 gives 15
                // stars. When every bin is 0 the ratio is NaN, which casts to 0, so no stars are
                // printed.
                int count = (int) ((value + 0.0) / (maxValue + 0.0) * MAX_STARS);
                String s = "";
                for (int i = 0; i < count; i++) {
                        s += "*";
                }
                return s;
        }

}

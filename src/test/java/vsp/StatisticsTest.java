/*
 * Runs Statistics on its own thread against a real queue and changes the queue length halfway. It
 * checks the reported mean, population variance, sigma, extremes and text histogram. Sampling is
 * timed by the wall clock, so the exact bin counts vary; the test fixes only their shape and
 * derives the expected statistics from them.
 */
package vsp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.zcu.fav.kiv.jsim.JSimLink;
import cz.zcu.fav.kiv.jsim.JSimSimulation;

import org.junit.Test;

/**
 * The summaries and the histogram of the sampled queue lengths.
 */
public class StatisticsTest {

        @Test
        public void summariesAndHistogramOfSampledLengths() throws Exception {
                JSimSimulation simulation = new JSimSimulation("test");
                QueueWithServer queue = new QueueWithServer("Queue for stamp", simulation);
                // Two links are in the queue before collecting starts, so samples taken during the
                // first sleep read length 2.
                new JSimLink(null).into(queue);
                new JSimLink(null).into(queue);
                Statistics statistics = new Statistics(queue, 1);
                // Output.of keeps anything printed during the run out of the test log. join after
                // stopCollecting makes sure sampling has ended before the bins are read.
                Output.of(() -> {
                        statistics.start();
                        Thread.sleep(100);
                        new JSimLink(null).into(queue);
                        new JSimLink(null).into(queue);
                        Thread.sleep(100);
                        statistics.stopCollecting();
                        statistics.join();
                });

                long[] bins = statistics.getHistogramData();
                // the bins run from the smallest sampled length, 2, to the largest, 4
                assertEquals(3, bins.length);
                long twos = bins[0];
                long fours = bins[2];
                assertTrue(twos > 0 && fours > 0);
                // The middle bin must stay empty: the two links enter one right after the other,
                // and the test counts on no sample landing between them.
                assertArrayEquals(new long[] {twos, 0, fours}, bins);
                double n = twos + fours;
                double mean = (2 * twos + 4 * fours) / n;
                assertEquals(mean, statistics.getMean(), 1e-9);
                // population variance, divided by the number of samples
                double variance = (twos * Math.pow(2 - mean, 2) + fours * Math.pow(4 - mean, 2)) / n;
                assertEquals(variance, statistics.getVariance(), 1e-9);
                assertEquals(Math.sqrt(variance), statistics.getSigma(), 1e-9);
                assertEquals(2, statistics.getMinLength());
                assertEquals(4, statistics.getMaxLength());
                assertEquals("Queue for stamp", statistics.getQueueName());

                String[] rows = statistics.getHistogramGraphics().split("\n");
                assertEquals("count in queue - real count - histogram", rows[0]);
                assertEquals("03 - 000 - ", rows[2]);
                long most = Math.max(twos, fours);
                // Bars are scaled so the fuller bin gets 60 stars, truncated; for example, twos 30
                // and fours 45 give 40 and 60 stars.
                assertEquals(String.format("02 - %03d - ", twos) + "*".repeat((int) ((double) twos / most * 60)), rows[1]);
                assertEquals(String.format("04 - %03d - ", fours) + "*".repeat((int) ((double) fours / most * 60)), rows[3]);
        }
}

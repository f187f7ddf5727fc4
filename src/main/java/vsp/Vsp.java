/*
 * Turns the program arguments into one or more office simulations and prints their statistics. The
 * constructor reads the arguments into a CommandLine and picks the configurations to run: three
 * gaussian defaults, one exponential default, or one read from a file. Each configuration goes to
 * runSimulation, which works in a fixed order. It builds four queues, then the servers and
 * generators that refer to them, then links each queue to its server. Next it starts a Statistics
 * thread on the stamp queue, activates the two generators at time 0, steps the simulation and
 * prints the results. The simulation is shut down at the end of each run.
 */
package vsp;

import cz.zcu.fav.kiv.jsim.JSimInvalidParametersException;
import cz.zcu.fav.kiv.jsim.JSimMethodNotSupportedException;
import cz.zcu.fav.kiv.jsim.JSimSecurityException;
import cz.zcu.fav.kiv.jsim.JSimSimulation;
import cz.zcu.fav.kiv.jsim.JSimSimulationAlreadyTerminatedException;
import cz.zcu.fav.kiv.jsim.JSimTooManyHeadsException;
import cz.zcu.fav.kiv.jsim.JSimTooManyProcessesException;

import java.io.IOException;
import java.util.ArrayList;

import vsp.config.Config;
import vsp.config.ConfigExp;
import vsp.config.ConfigGauss;
import vsp.readConfig.ReadConfigExp;
import vsp.readConfig.ReadConfigGauss;

public class Vsp {
        
        // no queue for first output of a server
        // used in server constructor
        private static final QueueWithServer NO_QUEUE = null;
        
        // probability above 1, transaction always goes to first output
        // used in server constructor
        private static final double NO_PROBABILITY = 2.0;
        
        /**
         * Each value is the first argument of one default ConfigGauss, so a GAUSS run with no file
         * simulates the office three times, in this order.
         */
        private static final double VARIATION_1 = 0.05;
        private static final double VARIATION_2 = 0.2;
        private static final double VARIATION_3 = 0.7;

        /**
         * Constructor of program.
         *
         * @param args program arguments
         * @throws NumberFormatException
         * @throws IOException
         */
        public Vsp(String[] args) throws NumberFormatException, IOException {
                // check arguments of program
                CommandLine commandLine = parseArguments(args);
                
                // if there is no config file, use default
                if (commandLine.getFileName() == null) {
                        // Without a file, GAUSS gives three separate runs with a fresh simulation
                        // each, and EXP gives a single run. All of them use the step count from
                        // the arguments.
                        if (commandLine.getGauss()) {
                                runSimulation(new ConfigGauss(VARIATION_1, commandLine.getSteps()));
                                runSimulation(new ConfigGauss(VARIATION_2, commandLine.getSteps()));
                                runSimulation(new ConfigGauss(VARIATION_3, commandLine.getSteps()));
                        } else {
                                runSimulation(new ConfigExp(commandLine.getSteps()));
                        }
                } else {
                        // The reader is chosen by the distribution flag, so the file must match
                        // the EXP or GAUSS argument. An IOException from read() leaves the
                        // constructor and is reported by main.
                        if (commandLine.getGauss()) {
                                ReadConfigGauss readConfigGauss = new ReadConfigGauss(commandLine.getFileName());
                                runSimulation(readConfigGauss.read());
                        } else {
                                ReadConfigExp readConfigExp = new ReadConfigExp(commandLine.getFileName());
                                runSimulation(readConfigExp.read());
                        }
                }
        }

        /**
         * Check arguments of this application.
         *
         * @param args program arguments
         * @return object for holding settings of this application
         */
        private CommandLine parseArguments(String[] args) {
                // With no arguments, only the help is printed. The untouched CommandLine is
                // returned, so the program still runs the default exponential simulation with
                // 10000 steps.
                CommandLine commandLine = new CommandLine();
                try {
                        switch (args.length) {
                                case 0:
                                        printHelp();
                                        break;
                                case 2:
                                        break;
                                case 3:
                                        commandLine.setFileName(args[2]);
                                        break;
                                // Any count other than 0, 2 or 3 prints help and ends the process
                                // with exit status 0.
                                default:
                                        System.out.println("Too much or too less arguments!");
                                        printHelp();
                                        System.exit(0);
                                        break;
                        }

                        // For example, "5000 gauss" sets 5000 steps and the gaussian flag with no
                        // file, which leads to three default gaussian runs. A count that is not an
                        // integer, or a distribution other than exp or gauss in any letter case,
                        // lands in a catch below and exits.
                        if (args.length == 2 || args.length == 3) {
                                commandLine.setSteps(args[0]);
                                commandLine.setGauss(args[1]);
                        }
                } catch (NumberFormatException e) {
                        System.out.println("Error: " + e.getMessage());
                        System.exit(0);
                } catch (Exception e) {
                        System.out.println("Error: " + e.getMessage());
                        System.exit(0);
                }
                return commandLine;
        }
        
        /**
         * Prints help for application arguments if it is started with invalid
         * number of arguments.
         */
        private void printHelp() {
                System.out.println("Help:");
                System.out.println("\tjava -jar Vsp.jar count EXP|GAUSS [filename.ext]");
        }

        /**
         * Run single office simulation work.
         *
         * @param config simulation config
         */
        private void runSimulation(Config config) {
                // The separator line splits the output of consecutive runs.
                System.out.println("-------------------------------------------");
                
                // These lists fix the order in which the report below prints generators, queues
                // and servers.
                ArrayList<QueueWithServer> queues = new ArrayList<QueueWithServer>();
                ArrayList<Server> servers = new ArrayList<Server>();
                ArrayList<Generator> generators = new ArrayList<Generator>();

                JSimSimulation simulation = null;
                try {
                        System.out.println("Initializing the simulation of an office...");
                        simulation = new JSimSimulation("Office");
                        
                        // The head names given here label the queue lines of the report and the
                        // statistics section.
                        QueueWithServer queueElectronics = new QueueWithServer("Queue electronics request", simulation);
                        queues.add(queueElectronics);
                        QueueWithServer queuePaper = new QueueWithServer("Queue paper request", simulation);
                        queues.add(queuePaper);
                        QueueWithServer queueStamp = new QueueWithServer("Queue for stamp", simulation);
                        queues.add(queueStamp);
                        QueueWithServer queueValidate = new QueueWithServer("Queue for validation", simulation);
                        queues.add(queueValidate);

                        Generator generatorElectronics = null;
                        Generator generatorPaper = null;

                        Server serverElectronics = null;
                        Server serverPaper = null;
                        Server serverStamp = null;
                        Server serverValidate = null;
                        // Any config that is not a ConfigGauss is cast to ConfigExp. Routing is
                        // the same in both branches. The electronics and paper servers send a
                        // transaction to the stamp queue with probability P1 or P2, and otherwise
                        // back into their own queue. Stamp always feeds validation. Validation
                        // lets a transaction leave with probability P3 and otherwise sends it back
                        // to the paper queue.
                        if (config instanceof ConfigGauss) {
                                ConfigGauss configGauss = (ConfigGauss) config;
                                
                                // creating servers for gauss
                                serverElectronics = new Server("Server electronics request", simulation, configGauss.getMi1(), configGauss.getDeviation1(), queueElectronics, queueStamp, queueElectronics, configGauss.getP1());
                                serverPaper = new Server("Server paper request", simulation, configGauss.getMi2(), configGauss.getDeviation2(), queuePaper, queueStamp, queuePaper, configGauss.getP2());
                                // NO_PROBABILITY is 2.0 and uniform(0, 1) is always below it, so
                                // every stamped transaction takes the first output into the
                                // validation queue.
                                serverStamp = new Server("Server for stamp", simulation, configGauss.getMi3(), configGauss.getDeviation3(), queueStamp, queueValidate, queueValidate, NO_PROBABILITY);
                                // With the NO_QUEUE first output, a transaction that takes that
                                // branch is not put in any queue. It still adds to the server's
                                // counter and transTq, so this server's counter is the number of
                                // requests that left the office.
                                serverValidate = new Server("Server for validation", simulation, configGauss.getMi4(), configGauss.getDeviation4(), queueValidate, NO_QUEUE, queuePaper, configGauss.getP3());
                                
                                // creating generators for gauss
                                generatorElectronics = new Generator("Generator electronics", simulation, configGauss.getMiElectronics(), configGauss.getSigmaElectronics(), queueElectronics);
                                generatorPaper = new Generator("Generator paper", simulation, configGauss.getMiPaper(), configGauss.getSigmaPaper(), queuePaper);
                        } else {
                                ConfigExp configExp = (ConfigExp) config;
                                
                                // creating servers for exp
                                serverElectronics = new Server("Server electronics request", simulation, configExp.getTs1(), queueElectronics, queueStamp, queueElectronics, configExp.getP1());
                                serverPaper = new Server("Server paper request", simulation, configExp.getTs2(), queuePaper, queueStamp, queuePaper, configExp.getP2());
                                serverStamp = new Server("Server for stamp", simulation, configExp.getTs3(), queueStamp, queueValidate, queueValidate, NO_PROBABILITY);
                                serverValidate = new Server("Server for validation", simulation, configExp.getTs4(), queueValidate, NO_QUEUE, queuePaper, configExp.getP3());
                               
                                // creating generators for exp
                                generatorElectronics = new Generator("Generator electronics", simulation, configExp.getLambdaElectronics(), queueElectronics);
                                generatorPaper = new Generator("Generator paper", simulation, configExp.getLambdaPaper(), queuePaper);
                        }
                        
                        servers.add(serverElectronics);
                        servers.add(serverPaper);
                        servers.add(serverStamp);
                        servers.add(serverValidate);

                        generators.add(generatorElectronics);
                        generators.add(generatorPaper);

                        // The links are made only after all servers exist, because a server
                        // constructor needs its queues. They must come before the generators are
                        // activated, because Generator.addTransaction and Server.life use
                        // getServer on the queue they fill to wake an idle server.
                        queueElectronics.setServer(serverElectronics);
                        queuePaper.setServer(serverPaper);
                        queueStamp.setServer(serverStamp);
                        queueValidate.setServer(serverValidate);
                        
                        // creating statistics collector
                        Statistics statistics = new Statistics(queueStamp, config.getScanTime());

                        simulation.message("Activating the generators...");
                        // The collector samples queueStamp every getScanTime() milliseconds of
                        // wall-clock time, not simulation time. It runs alongside the stepping
                        // loop below.
                        statistics.start();
                        generatorElectronics.activate(0);
                        generatorPaper.activate(0);

                        simulation.message("Running the simulation, please wait.");
                        // The loop ends after getSteps() steps, or earlier once step() returns
                        // false. All the work is in the condition.
                        for (int i = 0; i < config.getSteps() && simulation.step(); ++i) {
                        }

                        // stop statistics collecting
                        statistics.stopCollecting();
                        
                        // print statistics to output
                        int total = 0;
                        // From here on, only figures already held by the generators, queues,
                        // servers and collector are printed.
                        simulation.message("Simulation interrupted at time " + simulation.getCurrentTime());
                        for (Generator g : generators) {
                                simulation.message(g.getName() + " generated transactions: " + g.getGenerated());
                                total += g.getGenerated();
                        }
                        simulation.message("Queues statistics:");
                        for (QueueWithServer q : queues) {
                                simulation.message(q.getHeadName() + ": Lw = " + q.getLw());
                        }

                        double numerator = 0;
                        double denominator = 0;
                        simulation.message("Servers statistics:");
                        for (Server s : servers) {
                                // getTq divides transTq by counter. A server that sent nothing to
                                // its first output has counter 0 and prints NaN.
                                simulation.message(s.getName() + ": Tq = " + s.getTq());
                                simulation.message(s.getName() + ": load = " + s.getLoad());
                                // The global Tq is pooled over all servers, not averaged per
                                // server. For example, transTq of 10 over 2 transactions plus 30
                                // over 3 gives 40 / 5 = 8.
                                numerator += s.getTransTq();
                                denominator += s.getCounter();
                        }

                        simulation.message("Global statistics:");
                        // Each generator gives the current time divided by its own generated
                        // count, and the two results are added. At time 100 with 50 and 25
                        // generated, that is 2 + 4 = 6.
                        simulation.message("Lq = " + (generatorElectronics.getLq() + generatorPaper.getLq()));
                        simulation.message("Tq = " + (numerator / denominator));
                        simulation.message("Total number requestes: " + total);
                        // This counter counts only the transactions that took the NO_QUEUE branch
                        // of the validation server.
                        simulation.message("Total number of accepted requestes: " + serverValidate.getCounter());
                        simulation.message("Total time of requestes at the office: " + serverValidate.getTransTq());

                        simulation.message("Statistics of queue: " + statistics.getQueueName());
                        // The number printed after "Median" is getMean, the arithmetic mean of the
                        // sampled stamp-queue lengths.
                        simulation.message("Median: " + statistics.getMean());
                        simulation.message("Variance: " + statistics.getVariance());
                        simulation.message("Sigma: " + statistics.getSigma());
                        simulation.message("Min items in queue: " + statistics.getMinLength());
                        simulation.message("Max items in queue: " + statistics.getMaxLength());
                        simulation.message("Histogram:");
                        // One row is printed for each queue length from the smallest to the
                        // largest sample. The star bar is scaled so that the most frequent length
                        // gets the full row.
                        simulation.message(statistics.getHistogramGraphics());

                } catch (JSimInvalidParametersException e) {
                        e.printStackTrace();
                } catch (JSimTooManyHeadsException e) {
                        e.printStackTrace();
                } catch (JSimSimulationAlreadyTerminatedException e) {
                        e.printStackTrace();
                } catch (JSimTooManyProcessesException e) {
                        e.printStackTrace();
                } catch (JSimSecurityException e) {
                        e.printStackTrace();
                } catch (JSimMethodNotSupportedException e) {
                        e.printStackTrace();
                } finally {
                        // Shutdown runs after a finished run and after any caught J-Sim exception,
                        // so the next runSimulation call starts with its own new simulation.
                        simulation.shutdown();
                }
        }

        /**
         * Starts the program.
         *
         * @param args program arguments
         */
        public static void main(String[] args) {
                // Errors from argument parsing have already ended the process. Here only a
                // NumberFormatException or IOException thrown while configuring is turned into a
                // one-line message.
                try {
                        new Vsp(args);
                } catch (NumberFormatException e) {
                        System.out.println("Error: " + e.getMessage());
                } catch (IOException e) {
                        System.out.println("Error: " + e.getMessage());
                }
        }
}

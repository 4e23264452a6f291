/*
 * Runnable that sends one status report for its StatsReporter each time it runs.
 */
package app.stats;

/**
 * 上报轮询任务类
 * 
 */
public final class ReportTask implements Runnable {
	
	public StatsReporter reporter;

	public ReportTask(StatsReporter reporter) {
		this.reporter = reporter;
	}

	@Override
	public final void run() {
		StatsReporter.reportStatus(reporter);
	}

}

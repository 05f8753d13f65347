/*
 * Carries one DelayTimeItem under results on top of BaseJson, and that item holds a single int
 * delay value.
 */
package com.solteto.teacher.job.bean;

import com.solteto.teacher.model.json.BaseJson;

public class DelayTimeBean  extends BaseJson {
	private DelayTimeItem results;
    public void setResults(DelayTimeItem results) {
        this.results = results;
    }
    public DelayTimeItem getResults() {
        return results;
    }

	public static class DelayTimeItem {
		/**
		 * An int, so it reads 0 when never set.
		 */
		private int delayTime;

		public void setDelayTime(int delayTime) {
			this.delayTime = delayTime;
		}

		public int getDelayTime() {
			return delayTime;
		}
	}

}

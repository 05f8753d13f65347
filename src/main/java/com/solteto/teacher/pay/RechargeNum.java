/*
 * JSON model for the recharge settings: results carries min_amount and a list of preset amounts,
 * and RechargeNumCallback reads the minimum and the first three entries.
 */
package com.solteto.teacher.pay;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

public class RechargeNum extends BaseJson{

	private RechargeResults results;

	public void setResults(RechargeResults results){
		this.results=results;
	}

	public RechargeResults getResults(){
		return results;
	}

	/**
	 * Static nested, so a parser can create it without an outer RechargeNum; min_amount stays 0 if
	 * it is never set.
	 */
	public static class RechargeResults {
		private int min_amount;
		private List<Integer> amount;

		public void setMin_amount(int min_amount){
			this.min_amount=min_amount;
		}

		public void setAmount(List<Integer> amount){
			this.amount=amount;
		}

		public int getMin_amount(){
			return min_amount;
		}

		public List<Integer> getAmount(){
			return amount;
		}
	}
}

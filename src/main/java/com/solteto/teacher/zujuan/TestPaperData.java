/*
 * Plain data model of a test paper made of three parts: a head of title and notice strings, a
 * body, and a display_info string. The body splits into two volumes, each with a title, notes and
 * content. The first volume holds a list of Question and the second a list of QuestionGroup. Both
 * entry types carry the same five string fields, but only QuestionGroup starts display_set and
 * score_display at "1". No method validates or copies anything: each setter stores its argument
 * and each getter returns it.
 */
package com.solteto.teacher.zujuan;

import java.util.List;

/**
 * 
 * 试卷实体
 *
 *
 */
public class TestPaperData {
	
	/**
	 * 整张试卷总信息(试卷头信息)
	 */
	private TestPaperHead test_paper_head;
	
		/**
		 * Replaces the whole head. A null argument makes getTest_paper_head return null, so code
		 * reading head fields must check it first.
		 */
		public void setTest_paper_head(TestPaperHead test_paper_head) {
			this.test_paper_head = test_paper_head;
		}
	
	/**
	 * JSON里为结构数据
	 */
	private TestPaperBody test_paper_body;
	
		/**
		 * A null body here makes getTest_paper_body return null before any volume can be read.
		 */
		public void setTest_paper_body(TestPaperBody test_paper_body) {
			this.test_paper_body = test_paper_body;
		}
	
	/**
	 * 信息显示设置
	 */
	private String display_info;
	
		/**
		 * display_info is kept as a raw string, and nothing in this class parses it.
		 */
		public void setDisplay_info(String display_info) {
			this.display_info = display_info;
		}

		/**
		 * Returns null until setTest_paper_head is called.
		 */
		public TestPaperHead getTest_paper_head() {
			return test_paper_head;
		}

		public TestPaperBody getTest_paper_body() {
			return test_paper_body;
		}

		public String getDisplay_info() {
			return display_info;
		}




//----------------------------------- 下面为子类Start ----------------------------------------
	/**
	 * 
	 * 整张试卷总信息(试卷头信息)
	 */
	public static class TestPaperHead{
		
		/**
		 * 试卷类型
		 */
		private String test_paper_type;
		
			public void setTest_paper_type(String test_paper_type) {
				this.test_paper_type = test_paper_type;
			}

		/**
		 * 密封标签
		 */
		private String security_label;
		
			public void setSecurity_label(String security_label) {
				this.security_label = security_label;
			}

		/**
		 * 主标题
		 */
		private String main_title;
		
			public void setMain_title(String main_title) {
				this.main_title = main_title;
			}

			
		/**
		 * 副标题
		 */
		private String sub_title;	
		
			public void setSub_title(String sub_title) {
				this.sub_title = sub_title;
			}

		/**
		 * 考试相关信息
		 */
		private String test_paper_info;
		
			public void setTest_paper_info(String test_paper_info) {
				this.test_paper_info = test_paper_info;
			}

		/**
		 * 考生信息填写说明
		 */
		private String candidate_input;
		
			public void setCandidate_input(String candidate_input) {
				this.candidate_input = candidate_input;
			}

		/**
		 * 分数条设置
		 */
		private String score_bar;
		
			public void setScore_bar(String score_bar) {
				this.score_bar = score_bar;
			}

		/**
		 * 注意事项
		 */
		private String matters_need_attention;
		
			public void setMatters_need_attention(String matters_need_attention) {
				this.matters_need_attention = matters_need_attention;
			}

			/**
			 * Each TestPaperHead getter returns null until its setter is called, since no head
			 * field has a default.
			 */
			public String getTest_paper_type() {
				return test_paper_type;
			}

			public String getSecurity_label() {
				return security_label;
			}

			public String getMain_title() {
				return main_title;
			}

			public String getSub_title() {
				return sub_title;
			}

			public String getTest_paper_info() {
				return test_paper_info;
			}

			public String getCandidate_input() {
				return candidate_input;
			}

			public String getScore_bar() {
				return score_bar;
			}

			public String getMatters_need_attention() {
				return matters_need_attention;
			}	
			
	}
			
	/**
	 * 
	 * JSON里为结构数据
	 */
	public static class TestPaperBody{
		
		/**
		 * 第一卷题目标题
		 */
		private String first_volume_title;
			
			public void setFirst_volume_title(String first_volume_title) {
				this.first_volume_title = first_volume_title;
			}
			
		/**
		 * 第一卷题目说明
		 */
		private String first_volume_notes;
		
			public void setFirst_volume_notes(String first_volume_notes) {
				this.first_volume_notes = first_volume_notes;
			}
			
		/**
		 * 第二卷题目标题
		 */
		private String second_volume_title;
		
			public void setSecond_volume_title(String second_volume_title) {
			this.second_volume_title = second_volume_title;
		}
		
		/**
		 * 第二卷题目说明
		 */
		private String second_volume_notes;
		
			public void setSecond_volume_notes(String second_volume_notes) {
				this.second_volume_notes = second_volume_notes;
			}
			
		/**
		 * 第一卷题目
		 */
		private List<Question> first_volume_content;
		
			/**
			 * Keeps the caller's list object, so items added to it afterwards also appear through
			 * getFirst_volume_content.
			 */
			public void setFirst_volume_content(List<Question> first_volume_content) {
				this.first_volume_content = first_volume_content;
			}
			
		/**
		 * 第二卷题目
		 */
		private List<QuestionGroup> second_volume_content;
		
			/**
			 * Keeps the caller's list of QuestionGroup entries by reference in the same way.
			 */
			public void setSecond_volume_content(
					List<QuestionGroup> second_volume_content) {
				this.second_volume_content = second_volume_content;
			}

			/**
			 * The four title and notes getters return null until their setters run.
			 */
			public String getFirst_volume_title() {
				return first_volume_title;
			}

			public String getFirst_volume_notes() {
				return first_volume_notes;
			}

			public String getSecond_volume_title() {
				return second_volume_title;
			}

			public String getSecond_volume_notes() {
				return second_volume_notes;
			}

			/**
			 * Returns the stored list itself, or null if never set. Changing that list changes
			 * this body's first volume.
			 */
			public List<Question> getFirst_volume_content() {
				return first_volume_content;
			}

			/**
			 * Returns the stored second-volume list, or null if it was never set.
			 */
			public List<QuestionGroup> getSecond_volume_content() {
				return second_volume_content;
			}		
		
						
//		-------------------------- 三级目录 Start --------------------------		
		
		/**
		 * 
		 * 第一卷题目
		 */
		public static class Question{
			/**
			 * 题目类别(卷内题目类别。单选题\多选题\判断题\填空题\解答题)
			 */
			private String question_type;
			
				public void setQuestion_type(String question_type) {
					this.question_type = question_type;
				}
			/**
			 *  题目说明($question_type题 注意:说明什么类别的题目)
			 */
			private String question_Notes;
			
				public void setQuestion_Notes(String question_Notes) {
					this.question_Notes = question_Notes;
				}

			/**
			 *  题目项
			 */
			private String question_item;
		
				public void setQuestion_item(String question_item) {
					this.question_item = question_item;
				}	
			/**
			 * 	是否显示本组题目
			 */
				private String display_set;
			
				/**
				 * In Question, display_set has no default, so it holds a value only after this is
				 * called.
				 */
				public void setDisplay_set(String display_set) {
					this.display_set = display_set;
				}
			/**
			 *  分数显示设置
			 */
				private String score_display;
				
				/**
				 * Likewise, score_display in Question starts null.
				 */
				public void setScore_display(String score_display) {
					this.score_display = score_display;
				}
			
				/**
				 * question_type is a free string, and nothing here restricts it to the listed
				 * kinds.
				 */
				public String getQuestion_type() {
					return question_type;
				}
				
				
				public String getQuestion_Notes() {
					return question_Notes;
				}
			
				
				public String getQuestion_item() {
					return question_item;
				}
			
				
				/**
				 * Returns null for a Question whose display_set was never set.
				 */
				public String getDisplay_set() {
					return display_set;
				}
			
				
				/**
				 * Returns null until setScore_display is called.
				 */
				public String getScore_display() {
					return score_display;
				}

		}
		
		/**
		 * 第二卷题目( 三级目录 + group !!!)
		 */
		public static class QuestionGroup{
			/**
			 * 题目类别(卷内题目类别。单选题\多选题\判断题\填空题\解答题)
			 */
			private String question_type;
			
				public void setQuestion_type(String question_type) {
					this.question_type = question_type;
				}
			/**
			 *  题目说明($question_type题 注意:说明什么类别的题目)
			 */
			private String question_Notes;
			
				public void setQuestion_Notes(String question_Notes) {
					this.question_Notes = question_Notes;
				}

			/**
			 *  题目项
			 */
			private String question_item;
		
				public void setQuestion_item(String question_item) {
					this.question_item = question_item;
				}	
				/**
				 * 	是否显示本组题目
				 */
				private String display_set = "1";
				
					/**
					 * Replaces the default "1". Passing null makes getDisplay_set return null
					 * afterwards.
					 */
					public void setDisplay_set(String display_set) {
						this.display_set = display_set;
					}
				/**
				 *  分数显示设置
				 */
				private String score_display = "1";
				
					/**
					 * Replaces the default "1" of score_display in the same way.
					 */
					public void setScore_display(String score_display) {
						this.score_display = score_display;
					}
				
					public String getQuestion_type() {
						return question_type;
					}
					
					
					public String getQuestion_Notes() {
						return question_Notes;
					}
				
					
					public String getQuestion_item() {
						return question_item;
					}
				
					
					/**
					 * Returns "1" for a group that never had setDisplay_set called, such as one
					 * freshly built.
					 */
					public String getDisplay_set() {
						return display_set;
					}
				
					
					/**
					 * Returns "1" unless setScore_display has changed it.
					 */
					public String getScore_display() {
						return score_display;
					}
			
		}
		
//		----------------------------- 三级目录 End --------------------------	
	}
//-----------------------------------  下面为子类 End ----------------------------------------
}

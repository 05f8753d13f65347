package com.solteto.teacher.model.json.eva;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

/**
 * Response of the teacher's evaluations: the list ("infos") and the overall score.
 */
public class JsonEva extends BaseJson {

    /**
     * The evaluations sit three levels down, at results.infos.results. Any of those levels can be
     * null.
     */
    private EvaResults results;

    public EvaResults getResults() {
        return results;
    }

    public void setResults(EvaResults results) {
        this.results = results;
    }

    /**
     * The evaluations and the overall score.
     */
    public static class EvaResults {

        /**
         * The nested classes are static, so each can be created without a JsonEva instance. A
         * non-static inner class would need one.
         */
        private EvaList infos;
        private ComprehensiveScore comprehensive_score;

        public EvaList getInfos() {
            return infos;
        }

        public void setInfos(EvaList infos) {
            this.infos = infos;
        }

        public ComprehensiveScore getComprehensive_score() {
            return comprehensive_score;
        }

        public void setComprehensive_score(ComprehensiveScore comprehensive_score) {
            this.comprehensive_score = comprehensive_score;
        }
    }

    /**
     * The evaluations of one kind (good, middle, bad).
     */
    public static class EvaList {

        private List<Evaluation> results;

        public List<Evaluation> getResults() {
            return results;
        }

        public void setResults(List<Evaluation> results) {
            this.results = results;
        }
    }

    /**
     * The number of evaluations and the average rating, both as text.
     */
    public static class ComprehensiveScore {

        /**
         * The count and the average are text. Parse them before use; both are null when absent.
         */
        private String total;
        private String rate;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}

/*
 * Holds a list of card series, each with an id and a name that can be set after load.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

public class CardSeriesListBean implements Serializable {
    private List<CardSeries> cardSeriesList;

    public List<CardSeries> getCardSeriesList() {
        return cardSeriesList;
    }

    /**
     * Static nested, so it needs no outer instance and serializes on its own; unlike the outer
     * list, both of its fields have setters.
     */
    public static class CardSeries implements Serializable {
        private String seriesId;
        private String seriesName;

        public String getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

    }
}

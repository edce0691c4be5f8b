/*
 * A read-only tree of weather values. WeatherBody wraps one DataBean, which holds summary strings,
 * a WeatherNowBean with its AqiDetailBean, and two FBean values f1 and f2. Each FBean leads on
 * through IndexBean to a DyBean title. Every leaf is a String and no class has setters, so a
 * reader walks a chain such as getData().getF1().getIndex().getDy().getTitle() and must expect
 * null at each step when a level is left out.
 */
package cn.veldelin.home.body;

public class WeatherBody {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The summary weather, temperature and weatherPic sit beside the nested weatherNow block,
     * which has its own weather, temperature and weather_pic, so the two sets are kept apart and
     * can differ.
     */
    public static class DataBean {
        private String indexTitle;
        private String weather;
        private String temperature;
        private String weatherPic;
        private WeatherNowBean weatherNow;
        /**
         * f1 and f2 share the FBean shape; nothing in this class tells them apart beyond the field
         * each sits in.
         */
        private FBean f1;
        private FBean f2;

        public String getIndexTitle() {
            return indexTitle;
        }

        public String getWeather() {
            return weather;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getWeatherPic() {
            return weatherPic;
        }

        public WeatherNowBean getWeatherNow() {
            return weatherNow;
        }

        public FBean getF1() {
            return f1;
        }

        public FBean getF2() {
            return f2;
        }

        /**
         * Mixes camelCase and underscore names; the getters keep the same spelling, so renaming a
         * field also renames the getter its callers use.
         */
        public static class WeatherNowBean {
            private String aqi;
            private String weather;
            private String temperature;
            private String wind_direction;
            private String wind_power;
            private String weather_pic;
            private String sd;
            private AqiDetailBean aqiDetail;

            public String getAqi() {
                return aqi;
            }

            public String getWeather() {
                return weather;
            }

            public String getTemperature() {
                return temperature;
            }

            public String getWind_direction() {
                return wind_direction;
            }

            public String getWind_power() {
                return wind_power;
            }

            public String getWeather_pic() {
                return weather_pic;
            }

            public String getSd() {
                return sd;
            }

            public AqiDetailBean getAqiDetail() {
                return aqiDetail;
            }

            /**
             * Keeps only the quality string of the detail block.
             */
            public static class AqiDetailBean {
                private String quality;

                public String getQuality() {
                    return quality;
                }
            }
        }

        /**
         * Temperatures and sun_begin_end each arrive as one string; any splitting or number
         * conversion is left to the caller.
         */
        public static class FBean {
            private String air_press;
            private String sun_begin_end;
            private String day_weather;
            private String day_air_temperature;
            private String night_air_temperature;
            private String day_weather_pic;
            private IndexBean index;

            public String getAir_press() {
                return air_press;
            }

            public String getSun_begin_end() {
                return sun_begin_end;
            }

            public String getDay_weather() {
                return day_weather;
            }

            public String getDay_air_temperature() {
                return day_air_temperature;
            }

            public String getNight_air_temperature() {
                return night_air_temperature;
            }

            public String getDay_weather_pic() {
                return day_weather_pic;
            }

            public IndexBean getIndex() {
                return index;
            }

            /**
             * IndexBean and DyBean only wrap a single title, reached as
             * getIndex().getDy().getTitle().
             */
            public static class IndexBean {
                private DyBean dy;

                public DyBean getDy() {
                    return dy;
                }

                public static class DyBean {
                    private String title;

                    public String getTitle() {
                        return title;
                    }
                }
            }
        }
    }
}

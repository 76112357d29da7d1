/*
 * Multi-day weather from Request.getWeather: a list of DayWeatherBean, one per entry, each holding
 * a date string, a weather code, an AirPollution value and readings named temperature, tempMax,
 * tempMin, grndLevel, humidity, windSpeed, windDeg, visibility and rainPop. There are no setters,
 * so values are fixed once parsed.
 */
package com.brirolor.fitpray.network.bean;

import java.util.List;

/**
 * 天气: 多日预报
 */
public class NetWeatherBean {
    private List<DayWeatherBean> list;

    public List<DayWeatherBean> getList() {
        return list;
    }

    public static class DayWeatherBean {
        private String date;
        private int weatherCode;
        private AirPollution airPollution;
        /**
         * temperature is an int while tempMax and tempMin are floats, so code that compares or
         * mixes them must convert one side.
         */
        private int temperature;
        private float tempMax;
        private float tempMin;
        private float grndLevel;
        private float humidity;
        private float windSpeed;
        private float windDeg;
        private int visibility;
        private float rainPop;

        public String getDate() {
            return date;
        }

        public int getWeatherCode() {
            return weatherCode;
        }

        public AirPollution getAirPollution() {
            return airPollution;
        }

        public int getTemperature() {
            return temperature;
        }

        public float getTempMax() {
            return tempMax;
        }

        public float getTempMin() {
            return tempMin;
        }

        public float getGrndLevel() {
            return grndLevel;
        }

        public float getHumidity() {
            return humidity;
        }

        public float getWindSpeed() {
            return windSpeed;
        }

        public float getWindDeg() {
            return windDeg;
        }

        public int getVisibility() {
            return visibility;
        }

        public float getRainPop() {
            return rainPop;
        }
    }

    public static class AirPollution {
        /**
         * The air value fits in one signed byte, so it ranges from -128 to 127.
         */
        private byte air;

        public byte getAir() {
            return air;
        }
    }
}

/*
 * Holds interstitial ad entries, each an id with an integer grade, and converts them into the
 * KeyValueParam list used for interstitial configuration.
 */
package com.mellenor.snakemerge.advertise.entity;

import com.talvavia.ad.entity.KeyValueParam;

import java.util.ArrayList;

public class ADParamConfig {

    private static class ADParam {
        public int grade;
        public String id;

        public KeyValueParam<Integer> convertParam() {
            return new KeyValueParam<>(id, grade);
        }
    }

    public ArrayList<ADParam> intertitial_grade;

    public ADParamConfig() {
        intertitial_grade = new ArrayList<>();
    }

    /**
     * Returns a new list in the same order as intertitial_grade, mapping each entry to (id,
     * grade). A null intertitial_grade yields an empty list rather than null.
     */
    public ArrayList<KeyValueParam<Integer>> convertInterConfig() {
        ArrayList<KeyValueParam<Integer>> config = new ArrayList<>();
        if (intertitial_grade != null) {
            for (ADParam adParam : intertitial_grade) {
                config.add(adParam.convertParam());
            }
        }
        return config;
    }
}

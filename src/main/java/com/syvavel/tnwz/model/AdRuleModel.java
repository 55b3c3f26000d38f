package com.syvavel.tnwz.model;

/** One entry of the remote config's adList: the ad network to play, in order. */
public class AdRuleModel {
    public int ad_id;

    @Override
    public String toString() {
        return "AdRuleModel{ad_id=" + ad_id + "}";
    }
}

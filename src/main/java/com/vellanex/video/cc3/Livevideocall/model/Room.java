/*
 * Gson-mapped reply object holding a channel, flag, name, profile and numeric uid, each read from
 * the JSON key of the same name. After parsing, only name can be changed, and uid is readable only
 * through toString.
 */
package com.vellanex.video.cc3.Livevideocall.model;

import com.google.gson.annotations.SerializedName;

public final class Room {

    @SerializedName("channel")
    private String channel;

    @SerializedName("flag")
    private String flag;

    @SerializedName("name")
    private String name;

    @SerializedName("profile")
    private String profile;

    @SerializedName("uid")
    private int uid;

    public String getChannel()
    {
        return this.channel;
    }

    public String getFlag()
    {
        return this.flag;
    }

    public String getName()
    {
        return this.name;
    }

    public String getProfile()
    {
        return this.profile;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * The text lists all five fields, and it is the only place uid is exposed.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [uid = " + this.uid + ", flag = " + this.flag + ", channel = " + this.channel + ",profile=" + this.profile + ",name=" + this.name + "]";
    }
}

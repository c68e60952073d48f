/*
 * A player with id, f_name and role. equals and hashCode both use only id, so two entries with the
 * same id but different names count as one in a HashSet or as HashMap keys.
 */
package com.aldevan.livecricket.thoptv.models;

import java.io.Serializable;

public class Player implements Serializable {


    private String id;
    private String f_name;
    private String role;


    // for Gson
    public Player() {
    }

    // a key for finding a player by id in a list (see equals)
    public Player(String id) {
        this.id = id;
    }


    public String getId() {
        return id;
    }

    /**
     * getfName and getF_name return the same field.
     */
    public String getfName() {
        return f_name;
    }

    public String getF_name() {
        return f_name;
    }

    public String getRole() {
        return role;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Player)) return false;
        Player player = (Player) o;
        // Two players whose ids are both null are equal, and both hash to 0.
        return id != null ? id.equals(player.id) : player.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}

/*
 * Holds the English display text for each message key, with the constant's name serving as the
 * key. A caller passes a key string to fromString, which matches it to a constant ignoring case,
 * and then reads the text with getText. amiboingCatalog.getString takes this path when its de flag
 * is false.
 */
package com.prilanor.mace;

public enum englishCatalog {
    MSG_IDSINGLEPLAYERTEXT("1 Player"),
    MSG_IDTWOPLAYERTEXT("2 Player"),
    MSG_IDEASYTEXT("Easy"),
    MSG_IDNORMALTEXT("Normal"),
    MSG_IDHARDTEXT("Hard"),
    MSG_IDRESETTEXT("Reset"),
    MSG_IDOKTEXT("OK"),
    MSG_IDCANCELTEXT("Cancel"),
    MSG_IDPLAYTEXT("Play"),
    MSG_IDRESUMETEXT("Resume"),
    MSG_IDAWARDSTEXT("Awards"),
    MSG_IDHIGHSCORETEXT("Highscore"),
    MSG_IDSETTINGSTEXT("Settings"),
    MSG_IDHELPTEXT("Help"),
    MSG_IDSETTINGSOLTEXT("Settings"),
    MSG_IDFINGERCONTROL("finger move"),
    MSG_IDTHUMBCONTROL("thumb stick"),
    MSG_IDNOSOUNDTEXT("NoSound"),
    MSG_IDMUSICFXTEXT("Music FX"),
    MSG_IDMORE("More"),
    MSG_IDFXTEXT("FX"),
    MSG_IDLOWTEXT("Low detail"),
    MSG_IDMEDIUMTEXT("Medium detail"),
    MSG_IDHIGHTEXT("High detail"),
    MSG_IDREQUESTERRESETTEXT("Reset Savegame ?"),
    MSG_IDPAUSEPAUSETEXT("Pause"),
    MSG_IDPAUSERESUMETEXT("Resume"),
    MSG_IDPAUSERESTARTTEXT("Restart Level"),
    MSG_IDPAUSEMAINMENUTEXT("Main Menu"),
    MSG_IDLEVELENDTEXT("Level End"),
    MSG_IDPLAYER1SCORETEXT("Player Score:"),
    MSG_IDHTPSCORE("score"),
    MSG_IDHTPLIVES("lives"),
    MSG_IDHTPHEALTH("health"),
    MSG_IDHTPPLAYERCONTROL("player control"),
    MSG_IDHTPPLAYERCONTROLDESC("move Your finger while\ntouching the screen"),
    MSG_IDHTPBOMBDESC("push it for a bomb"),
    MSG_IDHTPWEAPONUPGRADE("weapons upgrade"),
    MSG_IDHTPSPECIALITEMS("special items"),
    MSG_IDHTPSHIELD("shield"),
    MSG_IDHTPCOMPANION("companion"),
    MSG_IDHTPROCKET("rocket"),
    MSG_IDHTPBOMB("bomb"),
    MSG_IDHTP1UP("1 up"),
    MSG_IDGAMEOVER("game over"),
    MSG_IDVICTORY("victory"),
    MSG_IDSCORE("score:"),
    MSG_IDKILLEDENEMYS("killed enemies:"),
    MSG_IDBULLETS("bullets fired:"),
    MSG_IDPLAYER("Player"),
    MSG_IDLOADING("Loading ..."),
    MSG_IDPRESSFIRE("Tap Screen");
    
    /**
     * Assigned only by the constructor; getText returns it as stored, including embedded newlines.
     */
    private String text;

    englishCatalog(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Walks values() in declaration order and returns the first constant whose name equals the
     * argument ignoring case, so "msg_idoktext" yields MSG_IDOKTEXT and then "OK". Returns null
     * for a null argument or when no name matches.
     */
    public static englishCatalog fromString(String text) {
        if (text != null) {
            for (englishCatalog b : values()) {
                if (text.equalsIgnoreCase(b.name())) {
                    return b;
                }
            }
            // No name matched; amiboingCatalog.getString then keeps the key as the text.
            return null;
        }
        return null;
    }
}

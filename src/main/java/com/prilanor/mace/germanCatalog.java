/*
 * Holds the German display text for message keys, using the same constant names as englishCatalog
 * so one key resolves in either language. fromString matches a key string to a constant ignoring
 * case, and getText returns its text. amiboingCatalog.getString takes this path when its de flag
 * is true. Some entries, such as MSG_IDGAMEOVER, keep English wording.
 */
package com.prilanor.mace;

public enum germanCatalog {
    MSG_IDSINGLEPLAYERTEXT("1 Spieler"),
    MSG_IDTWOPLAYERTEXT("2 Spieler"),
    MSG_IDEASYTEXT("Leicht"),
    MSG_IDNORMALTEXT("Normal"),
    MSG_IDHARDTEXT("Schwer"),
    MSG_IDRESETTEXT("reset"),
    MSG_IDOKTEXT("OK"),
    MSG_IDCANCELTEXT("Abbrechen"),
    MSG_IDPLAYTEXT("Spielen"),
    MSG_IDRESUMETEXT("Fortsetzen"),
    MSG_IDAWARDSTEXT("Erfolge"),
    MSG_IDHIGHSCORETEXT("Highscore"),
    MSG_IDSETTINGSTEXT("Einstellungen"),
    MSG_IDHELPTEXT("Hilfe"),
    MSG_IDSETTINGSOLTEXT("Einstellungen"),
    MSG_IDFINGERCONTROL("Finger Steuerung"),
    MSG_IDTHUMBCONTROL("Daumen Pad"),
    MSG_IDNOSOUNDTEXT("Kein Sound"),
    MSG_IDMUSICFXTEXT("Musik + Effekte"),
    MSG_IDMORE("Mehr"),
    MSG_IDFXTEXT("Effekte"),
    MSG_IDLOWTEXT("Wenig Details"),
    MSG_IDMEDIUMTEXT("Mittlere Details"),
    MSG_IDHIGHTEXT("Hohe Details"),
    MSG_IDREQUESTERRESETTEXT("Speicherstand entfernen ?"),
    MSG_IDPAUSEPAUSETEXT("Pause"),
    MSG_IDPAUSERESUMETEXT("Fortsetzen"),
    MSG_IDPAUSERESTARTTEXT("Level neustarten"),
    /**
     * Contains a non-ASCII character, so the source must be compiled with an encoding that reads
     * it correctly, or the menu label is garbled.
     */
    MSG_IDPAUSEMAINMENUTEXT("Hauptmenü"),
    MSG_IDLEVELENDTEXT("Level ende"),
    MSG_IDPLAYER1SCORETEXT("Spieler Punkte:"),
    MSG_IDHTPSCORE("Punkte"),
    MSG_IDHTPLIVES("Leben"),
    MSG_IDHTPHEALTH("Energie"),
    MSG_IDHTPPLAYERCONTROL("Spieler Steuerung"),
    MSG_IDHTPPLAYERCONTROLDESC("Finger bewegen\nund Bildschirm antippen"),
    MSG_IDHTPBOMBDESC("antippen für eine Bombe"),
    MSG_IDHTPWEAPONUPGRADE("Waffen Verbesserung"),
    MSG_IDHTPSPECIALITEMS("Spezielle Elemente"),
    MSG_IDHTPSHIELD("Schutzschild"),
    MSG_IDHTPCOMPANION("Helfer"),
    MSG_IDHTPROCKET("Rakete"),
    MSG_IDHTPBOMB("Bombe"),
    MSG_IDHTP1UP("1 Leben"),
    MSG_IDGAMEOVER("game over"),
    MSG_IDVICTORY("Gewonnen!"),
    MSG_IDSCORE("Punkte:"),
    MSG_IDKILLEDENEMYS("feinde erledigt:"),
    MSG_IDBULLETS("Geschosse abgefeuert:"),
    MSG_IDPLAYER("Spieler"),
    MSG_IDLOADING("Lade ..."),
    MSG_IDPRESSFIRE("Bildschirm antippen");
    
    private String text;

    germanCatalog(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Same linear, case-insensitive scan as englishCatalog.fromString: "MSG_IDPLAYTEXT" yields
     * MSG_IDPLAYTEXT, whose text is "Spielen". A null argument or an unknown key returns null.
     */
    public static germanCatalog fromString(String text) {
        if (text != null) {
            for (germanCatalog b : values()) {
                if (text.equalsIgnoreCase(b.name())) {
                    return b;
                }
            }
            // Unknown key; the caller falls back to the key string itself.
            return null;
        }
        return null;
    }
}

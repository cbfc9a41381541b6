/*
 * Read-only holder for a contact person's given name, family name, email, phone and link, filled
 * from one joined contactinfo row when an institution is loaded.
 */
package app.sponsor;

public class ContactInfo {

    private String name;
    private String familyName;
    private String email;
    private String phone;
    private String link;

    /**
     * Argument order matches the repository's select columns: name, familyname, email, phone,
     * link.
     */
    public ContactInfo(String name, String familyName, String email, String phone, String link) {
        this.name = name;
        this.familyName = familyName;
        this.email = email;
        this.phone = phone;
        this.link = link;
    }

    public String getEmail() {
        return email;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

}

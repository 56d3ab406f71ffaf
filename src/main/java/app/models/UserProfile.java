package app.models;

import java.util.Date;
import java.util.Set;

/**
 * Read-only view of consent, test flag, birthday, age, gender and keywords.
 */
public interface UserProfile {
    boolean hasConsent();

    boolean isTesting();

    Date getBirthday();

    int getAge();

    int getGender();

    /**
     * @return a {@link Set} of keywords
     */
    Set getKeywords();
}

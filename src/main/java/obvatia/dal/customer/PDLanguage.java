/*
 * Lists languages (ID, code, description) through the inherited getCollection, whose selection
 * criteria narrow the base query.
 */
package obvatia.dal.customer;

import obvatia.bl.customer.Language;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;

import java.util.ArrayList;

import org.springframework.stereotype.Repository;

@Repository
public class PDLanguage extends PersistenceDelegate<Language> {

    @Override
    public ArrayList<Language> getCollection(SelectionCriteria sc) throws ServerArchipelException {
        // where 0 = 0 gives the criteria a condition to follow; sc is passed on as received.
        return getCollection("select LANGUAGE_ID, CODE, DESCRIPTION from LANGUAGE where 0 = 0", sc, rs -> {
            Language language = new Language(rs.getLong(1));
            language.setCode(rs.getString(2));
            language.setDescription(rs.getString(3));
            return language;
        });
    }
}

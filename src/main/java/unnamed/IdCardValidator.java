/*
 * Validates an ID number in four steps and returns false at the first one that fails: the format,
 * the province prefix, a strict birth date, then the weighted check character.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Checks an 18-digit ID card number: province code, birth date and the mod-11 check code (ValidationUtils' tables).
 */
public final class IdCardValidator {

	public static boolean isValid(String idNumber) {
		if (idNumber == null || !idNumber.matches("^\\d{17}[0-9xX]$")) {
			return false;
		}
		// parseInt cannot throw here, because the regex has already guaranteed that the first two
		// characters are digits.
		if (!ValidationUtils.PROVINCE_NAMES.containsKey(Integer.parseInt(idNumber.substring(0, 2)))) {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// With lenient parsing off, a day 30 in February is rejected instead of rolling into
		// March.
		format.setLenient(false);
		try {
			format.parse(idNumber.substring(6, 14));
		} catch (ParseException e) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idNumber.charAt(i) - '0') * ValidationUtils.ID_WEIGHTS[i];
		}
		// Upper-casing the last character lets a lowercase x match the table's entry as well as an
		// uppercase X.
		return Character.toUpperCase(idNumber.charAt(17)) == ValidationUtils.CHECK_CODES[sum % 11];
	}

}

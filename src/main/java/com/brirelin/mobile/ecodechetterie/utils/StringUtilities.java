package com.brirelin.mobile.ecodechetterie.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Cette classe contient quelques méthodes utiles pour le traitement des chaines de caractères
 * 
 */
public class StringUtilities {

    /**
     * Compte le nb d'occurence d'une chaine dans une autre
     * @param sOrigine
     * @param sToSeek
     * @return
     */
    public static int nbOccurence(String sOrigine, String sToSeek) {
        int occurence = 0;
        // Each step compares one character, so only a one-character sToSeek can ever match:
        // nbOccurence("a,b,c", ",") returns 2.
        for (int i = 0; i < sOrigine.length(); i++) {
            if (sOrigine.substring(i, i + 1).equals(sToSeek))
                occurence++;
        }
        return occurence;
    }

    /**
     * Retourne une info à afficher dans une url (donc sans caractères spéciaux)
     * @param _info
     * @return
     */
    public static String formatURL(String _info) {
        if (_info == null) {
            return "";
        } else {
            // None of these patterns holds a regex metacharacter, so replaceAll acts literally
            // here. Newlines and slashes are dropped, and the other separators become spaces.
            _info = _info.replaceAll("&", " ");
            _info = _info.replaceAll(",", " ");
            _info = _info.replaceAll("\n", "");
            _info = _info.replaceAll("/", "");
            _info = _info.replaceAll("\t", " ");
            _info = _info.replaceAll("=", " ");
            return _info;
        }
    }

    /**
     * @param _nombre							le nombre à formater
     * @param _taille							la taille de la chaine
     * @return									une chaine de formatée
     */
	public static String formatNumber (String _nombre, int _taille) {
		int nbZeros; 
		String sZeros = "";
		// A null or empty number yields _taille zeros.
		if (_nombre == null || _nombre.equals("")) {
			for (int i=0; i < _taille; i++) {
				sZeros += "0";
			}
		} else {
			// When _nombre is already _taille long or longer, nbZeros is zero or negative and the
			// value comes back unchanged. formatNumber("42", 5) gives "00042".
			nbZeros = _taille - _nombre.length();
			for (int i=0; i < nbZeros; i++) {
				_nombre = "0" + _nombre;
			}
			return _nombre;
		}
		return sZeros;
	}

	/**
	 * Convertit un flux en une chaine de caractères
	 * @param is
	 * @return
	 */
    public static String convertStreamToString(InputStream is) throws Exception {
        // Bytes are decoded with the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuffer sb = new StringBuffer();
        String line = null;
        try {
            // readLine strips any line terminator, and "\n" is appended to every line including
            // the last, so "\r\n" input ends up with "\n" only.
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            // A read error is printed and handed on: a part read is no whole string.
            e.printStackTrace();
            throw e;
        } finally {
            // The caller's stream is closed here in every case.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
    
    /**
     * Parse the html text to recover string
     * @param _htmlText
     * @return
     */
	public static String parsingHTMLText (String _htmlText) {
		// Line breaks must become newlines before the tag loop, because the "b" pattern would also
		// strip "<br>" and "<br/>" without leaving a newline.
		_htmlText = _htmlText.replaceAll("<BR>", "\n");
		_htmlText = _htmlText.replaceAll("<BR/>", "\n");
		_htmlText = _htmlText.replaceAll("<br>", "\n");
		_htmlText = _htmlText.replaceAll("<br/>", "\n");
		// The asterisk is escaped because replaceAll takes a regex.
		_htmlText = _htmlText.replaceAll("\\*", " ");
		
		final String[] htmlTags = {"html", "/html", "a", "/a", "!DOCTYPE", "!--", "meta", "/meta", "header", "/header", "title", "/title", "head", "/head", "body", "/body", "dd", "/dd", "dl", "/dl", "dt", "dt", "dfn", "/dfn", "del", "/del", "div", "/div", "table", "/table", "thead", "/thead", "tbody", "/tbody", "tfoot", "/tfoot", "b", "/b", "td", "/td", "tr", "/tr", "th", "/th", "hr", "/hr", "p", "/p", "label", "/label", "ul", "/ul", "li", "li/", "strong", "/strong", "b", "/b", "u", "/u", "i", "/i", "font", "/font", "dir", "/dir", "basefont", "/basefont", "center", "/center", "style", "/style", "span", "/span", "img", "/img", "link", "/link", "h1", "h2", "h3", "h4", "h5", "h6"};
		for (int i = 0; i < htmlTags.length; i++) { 
			// Each name is matched as a prefix and case-sensitively, so "a" also removes "<abbr>"
			// while "<A>" stays. The "<+" also takes in repeated opening brackets.
			Pattern p = Pattern.compile("<+" + htmlTags[i] + "[^>]*>");
			Matcher m = p.matcher(_htmlText);
			_htmlText = m.replaceAll("");
		}
		
		return _htmlText;
	}
	
	/**
	 * Concatène deux chaines de caractères avec un séparateur
	 * @param _s1
	 * @param _espace
	 * @param _s2
	 * @return
	 */
	public static String concatStrings(String _s1, String _espace, String _s2) {
		// An empty side is dropped together with the separator: concatStrings("a", "-", "") gives
		// "a". A null separator counts as "".
		if (isEmptyString(_s1)) {
			return toString(_s2);
		}
		
		if (isEmptyString(_s2)) {
			return toString(_s1);
		}
		
		return _s1 + toString(_espace) + _s2;
	}
	
	/**
	 * @param _s
	 * @return
	 */
	public static boolean isEmptyString (String _s) {
		if (_s == null || _s.isEmpty()) {
			return true;
		}
		return false;
	}
	
	/**
	 * @param _s
	 * @return
	 */
	public static boolean isListEmpty (List _s) {
		if (_s == null || _s.isEmpty()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Cette méthode elle pour couper la chaine sur un espace si elle est supérieure à la taille
	 * @param _info
	 * @param _size
	 * @return
	 */
	public static List trimString (String _info, int _size) {
		if (isEmptyString(_info)) {
			_info = "";
		}
		// Split points are searched only at or after index _size. The position of the space
		// becomes the first candidate in indexW, or the first other separator found without one.
		String[] spliton = new String[] {" ", "/", ",", "+"};
		StringBuffer checkingLineText = new StringBuffer (_info);
		List<String> espaceLines;
		espaceLines = new ArrayList<String>();
		if (checkingLineText.length() > _size) {
			int indexW = -1, indexS = -1;

			for (int f = 0; f < spliton.length; f++) {
				indexS = checkingLineText.indexOf(spliton[f], _size);
				if (f == 0) {
					indexW = indexS;
				}
				if (indexS > 0 && (indexW < 0 || indexS < indexW)) {
					indexW = indexS;
				}
			}

			// The separator stays at the start of the second part: ("hello world foo", 8) gives
			// ["hello world", " foo"]. The list holds at most two items, and null or empty input
			// gives [""].
			if (indexW > 0) {
				espaceLines.add(checkingLineText.substring(0, indexW));
				espaceLines.add(checkingLineText.substring(indexW));
			} else {
				espaceLines.add(_info);
			}
		} else if (checkingLineText.length() <=_size) {
			espaceLines.add(_info);
		}
		
		return espaceLines;
	}
	
	/**
	 * Remplace les caractères spéciaux à remplacer
	 * @param filename
	 * @return
	 */
	public static String formaterNomFichier (String filename) {
		// In the replacement string the backslash makes "%" literal, so each space becomes "%20".
		return filename.replaceAll(" ", "\\%20");
	}
	
	/**
	 * return a string cap to camel case.
	 * @param input
	 * @return
	 */
	public static String toCamelCase(String input) {
	  if (input == null)
	    return null;
	  StringBuilder sb = new StringBuilder(input.length());
	 
	  // split(" ") yields empty words for repeated spaces, and the length check puts each space
	  // back, so "a  b" gives "A  B". This relies on case changes keeping each word's length.
	  for (String w: input.split(" ")) {
	      if (!w.isEmpty()) {
	  	  sb.append(w.substring(0, 1).toUpperCase());
	  	  sb.append(w.substring(1).toLowerCase());
	      }
	      if (sb.length() != input.length()) {
	  	  sb.append(" ");
	      }
	  }
	 
	  return sb.toString();
	}

	/**
	 * return a string with the first character cap.
	 * @param input
	 * @return
	 */
	public static String capitalizeFirstLetter(String input) {
	  if (input == null) {
	      return null;
	  } else if (input.length() == 0) {
	      return input;
	  } else {
	      StringBuilder sb = new StringBuilder(input);
	      // Only the first character changes, and the rest keeps its case.
	      sb.replace(0,1,sb.substring(0,1).toUpperCase());
	      return sb.toString();
	  }
	}
	
	public static String tronquerChaine(String _osdValue, int _limitChar, String _subCarac) {
	    if (_osdValue == null) {
		return "";
	    } else if (_osdValue.length() > _limitChar) {
		// The result can exceed _limitChar by the length of _subCarac: ("abcdef", 3, "...") gives
		// "abc...".
		_osdValue = _osdValue.substring(0, _limitChar) + _subCarac;
	    } 
	    return _osdValue;
	}
	
	/**
	 * Echappe les méta caractères potentiellement nuisibles dans les insructions d'écriture dans des fichiers.
	 * @param message
	 * @return
	 */
	public static String echapperMetaCharNuisible(String message) {
	    String[] metaCharacters = {"$"};  // array containing the characters that have to be escaped in a file
	    for (int i = 0; i < metaCharacters.length; i++) {
		final String oneMetaCarac = metaCharacters[i];
		// String.replace is literal, so "a$b" becomes "a\$b".
		message = message.replace(oneMetaCarac, "\\" + oneMetaCarac);
	    }
	    return message;
	}
	
	/**
	 * Implode a collection.
	 * @param delimiter
	 * @param stuff
	 * @return
	 */
	public static String implode (String delimiter, List<String> stuff) {
	    String implode = "";
	    for (int i = 0; i < stuff.size(); i++) {
		// The delimiter goes only between items, and an empty list gives "".
		implode += (i == stuff.size() -1)? stuff.get(i) : stuff.get(i) + delimiter;
	    }
	    return implode;
	}
	
	/**
	 * Return a string of uuid.
	 * @param macAddress
	 * @return
	 */
	public static String getUuidString (byte[] macAddress) {
	    String uuid = "";
	    for (int i=0; i < macAddress.length; i++) {
		// Each byte is prepended as two uppercase hex digits, so the output is in reverse order:
		// {0x01, 0xAB} gives "AB01".
		uuid = String.format("%02X", macAddress[i]) + uuid;
	    }
	    return uuid;
	}

	/**
	 * Ne garde que les chiffres et les delimiteurs du montant.
	 * Affiche le montant d'origine si des caracteres ont ete retires.
	 * 
	 * @param montant
	 * @return montant filtre
	 */	
	public static String verifRetourPont(String montant) {
		// Only digits, "," and "." survive, and the original is logged when anything was dropped.
		// Unlike formatDouble, the result can be empty. "12,5 kg" gives "12,5".
		String refAlpha = "0123456789,.";
		String retour = "";
		for (int i = 0; i < montant.length(); i++) {
			char c = montant.charAt(i);
			if (refAlpha.indexOf(c) >= 0){
				retour = retour + String.valueOf(c);
			}
		}
		if(retour.length() != montant.length()) {
		    System.out.println("retour pont = " + montant);
		}
		return retour;
	}
	
	/**
	 * Formate une string a partir d'un double
	 * Enleve tout ce qui n'est pas un digit ou un delimiteur
	 * 
	 * @param montant
	 * @return montant ou "0"
	 */	
	public static String formatDouble(String montant) {
		// Signs and other characters are dropped without checking how many separators remain:
		// "-1.5" gives "1.5". If nothing is left, the result is "0".
		String refAlpha = "0123456789,.";
		String retour = "";
		for (int i = 0; i < montant.length(); i++) {
			char c = montant.charAt(i);
			if (refAlpha.indexOf(c) >= 0){
				retour = retour + String.valueOf(c);
			}
		}
		if(retour.equals("")) {
			retour = "0";
		}
		return retour;
	}
	
	/**
	 * Formate une string a partir d'un entier
	 * Enleve tout ce qui n'est pas un digit
	 * 
	 * @param montant
	 * @return montant ou "0"
	 */	
	public static String formatInt(String montant) {
		// Separators are dropped too, so "12.5" gives "125" and "-3" gives "3".
		String refAlpha = "0123456789";
		String retour = "";
		for (int i = 0; i < montant.length(); i++) {
			char c = montant.charAt(i);
			if (refAlpha.indexOf(c) >= 0){
				retour = retour + String.valueOf(c);
			}
		}
		if(retour.equals("")) {
			retour = "0";
		}
		return retour;
	}
	
	/**
	 * Convertir une string en hex
	 * @param code
	 * @return string hex
	 */
	public static String convertStringToHex(String code) {
		StringBuffer sb = new StringBuffer(code.length() * 3);
		for (int i = 0; i < code.length(); i++) {
			// Hex digits are lowercase and unpadded, and each is followed by a space, including
			// the last: "A\n" gives "41 a ".
			sb.append(Integer.toHexString(code.charAt(i))).append(' ');
		}
		return sb.toString();
	}
	
	/**
	 * Convertir une string hex en string
	 * @param hex
	 * @return string
	 */
	public static String convertHexToString(String hex) {
		// Input must be bare hex pairs. A trailing odd digit is ignored, and a pair with a space
		// throws NumberFormatException, so convertStringToHex output cannot be fed back as it is.
		StringBuilder sb = new StringBuilder();
		//49204c6f7665204a617661 split into two characters 49, 20, 4c...
		for (int i = 0; i < hex.length() - 1; i += 2) {
			//grab the hex in pairs
			String output = hex.substring(i, (i + 2));
			//convert hex to decimal
			int decimal = Integer.parseInt(output, 16);
			//convert the decimal to character
			sb.append((char) decimal);
		}
		return sb.toString();
	}
	
	/**
	 * Convertir un entier en hex string
	 * @param code
	 * @return string hex
	 */
	public static String convertDecimalToHex(String code) {
		Long dec = Long.parseLong(code);

		// convert from decimal to hex

		char[] hexDigit = {
		  '0', '1', '2', '3', '4', '5', '6', '7',
		  '8', '9', 'A', 'B', 'C', 'D', 'E', 'F',
		};

		final int BITS_PER_HEX_DIGIT = 4;

		int length = 8;   // 8 hex digits
		StringBuilder builder = new StringBuilder(length);
		// Exactly eight uppercase digits of the low 32 bits are kept, and higher bits are dropped:
		// "255" gives "000000FF".
		builder.setLength(length);
		for (int i = length-1; i >= 0; i--) {
		  Long digit = dec & 0xF;
		  builder.setCharAt(i, hexDigit[digit.intValue()]);
		  dec >>= BITS_PER_HEX_DIGIT;
		}

		return builder.toString();
	}
	
	/**
	 * Convertir un string hex en Int
	 * @param code
	 * @return string décimale
	 */
	public static String convertHexToDecimal(String code) {
		String refAlpha = "0123456789ABCDEF";
		String retour = "";
		// Non-hex characters are removed after uppercasing, so "0x1F" gives "31". No digits left
		// gives "0", and a value over Long.MAX_VALUE throws.
		String strUpperCase = code.toUpperCase();
		for (int i = 0; i < strUpperCase.length(); i++) {
			char c = strUpperCase.charAt(i);
			if (refAlpha.indexOf(c) >= 0){
				retour = retour + String.valueOf(c);
			}
		}
		System.out.println("result : " + retour);
		Long i = 0L;
		if(!retour.equals("")) {
			i = Long.parseLong(retour, 16);
		}
		return Long.toString(i);
	}
	
	public static String enleverCaractereNonAutorise(String chaine) {
		// Only ASCII letters, digits and "-" are kept: "ab_c-1é" gives "abc-1".
		String refAlpha = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-";
		String retour = "";
		for (int i = 0; i < chaine.length(); i++) {
			char c = chaine.charAt(i);
			if (refAlpha.indexOf(c) >= 0){
				retour = retour + String.valueOf(c);
			}
		}
		return retour;
	}
	
	/**
	 * Décodage Base 64
	 * 
	 */
	public static String decodeBase64(String base64String) {
		// Invalid Base64, including MIME line breaks, and null input come back unchanged. Decoded
		// bytes use the platform default charset.
		try {
			byte[] decodedBytes = java.util.Base64.getDecoder().decode(base64String);
			return new String(decodedBytes);
		} catch (Exception ex) {
			return base64String;
		}
	}
	
	/** 
	 * Retourne une chaine vide pour une chaine null
	 * 
	 */
	public static String toString(String value) {
		return value == null ? ""  : value;
		
	}
}

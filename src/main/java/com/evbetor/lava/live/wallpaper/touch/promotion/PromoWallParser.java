/*
 * Downloads promotion XML and collects its entries through SAX callbacks. parseXML builds a parser
 * with this object as content handler and parses the server document. startElement captures the
 * attributes of each app element, and endElement appends them to four parallel lists, one index
 * per entry across titles, icons, market links and categories. Entries whose market link contains
 * this app's package name are left out. parseXML throws when no entry was kept, which callers use
 * as the failure signal.
 */
package com.evbetor.lava.live.wallpaper.touch.promotion;

import android.content.Context;

import com.evbetor.lava.live.wallpaper.touch.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.ParserAdapter;

public class PromoWallParser extends DefaultHandler {

    Context context;

    private String serverXMLLocation = "", oneAppPromoLocation = "";

    /**
     * Scratch values for the app element being parsed; set in startElement and committed in
     * endElement.
     */
    String icon, title, category, marketLink;

    public String onePromoGraphic, oneTitle, oneMarketLink;

    /**
     * The four lists grow together, so index i in each refers to the same entry.
     */
    public ArrayList<String> appTitles = new ArrayList<>();
    public ArrayList<String> appCategories = new ArrayList<>();

    public ArrayList<String> appIconLinks = new ArrayList<>();
    public ArrayList<String> appMarketLinks = new ArrayList<>();

    boolean samePackageNameFound = false;
    public int oneAppExists = 0;

    /**
     * Counts kept entries, so it always equals the size of each list.
     */
    public int sizeOfLists = 0;

    public PromoWallParser(Context context) {
        this.context = context;

        // The document URL is built from two string resources joined by File.separator.
        serverXMLLocation = "http://promo.example/content/apps/" + context.getString(R.string.cross_promotion_directory)
                + File.separator + context.getString(R.string.cross_promotion_xml);

        oneAppPromoLocation = "";
    }

    @Override
    public void startElement(String uri, String localName,
                             String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);

        if (qName.equalsIgnoreCase("app")) {
            // Element names match case-insensitively, and a missing attribute becomes an empty
            // string, so endElement never meets a null link.
            icon = (attributes.getValue("gameIconLink") != null ? attributes.getValue("gameIconLink") : "");
            marketLink = (attributes.getValue("googlePlayLink") != null ? attributes.getValue("googlePlayLink") : "");
            category = (attributes.getValue("template") != null ? attributes.getValue("template") : "");
            title = (attributes.getValue("title") != null ? attributes.getValue("title") : "");
        }

        if (qName.equalsIgnoreCase("oneApp")) {
            onePromoGraphic = (attributes.getValue("promoGraphic") != null ? attributes.getValue("promoGraphic") : "");
            oneMarketLink = (attributes.getValue("googlePlayLink") != null ? attributes.getValue("googlePlayLink") : "");
            oneTitle = (attributes.getValue("title") != null ? attributes.getValue("title") : "");
        }


    }

    @Override
    public void endElement(String uri, String localName,
                           String qName) throws SAXException {
        super.endElement(uri, localName, qName);

        // Entries are committed on the closing tag using the values captured at the opening tag;
        // with package a.b, a link containing A.B is skipped and only sets samePackageNameFound.
        if (qName.equalsIgnoreCase("app")) {
            // Skip entries that link to this app itself
            if (!marketLink.toLowerCase().contains(context.getPackageName().toLowerCase())) {
                appTitles.add(title);
                appIconLinks.add(icon);
                appMarketLinks.add(marketLink);
                appCategories.add(category);

                sizeOfLists++;
            } else {
                samePackageNameFound = true;
            }
        }

        if (qName.equalsIgnoreCase("oneApp")) {
            // oneAppExists is 1 only when the single promoted app's link does not contain this
            // app's package name; otherwise it is 0.
            if (!(oneMarketLink.toLowerCase().contains(context.getPackageName().toLowerCase()))) {
                oneAppExists = 1;
            } else {
                oneAppExists = 0;
            }
        }

    }

    /**
     * synchronized keeps two calls on one parser from interleaving their appends to the shared
     * lists.
     */
    public synchronized void parseXML() throws Exception {
        InputSource source = null;
        SAXParserFactory spf = SAXParserFactory.newInstance();
        // Keep external entities in the downloaded XML from being resolved
        try {
            // If the factory rejects these features, the exception is ignored and parsing goes
            // ahead with the factory's defaults.
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Exception e) {
        }
        SAXParser sp = spf.newSAXParser();
        // The same adapter and handler parse both sources, so results from each accumulate in this
        // object.
        ParserAdapter pa = new ParserAdapter(sp.getParser());
        pa.setContentHandler(this);
        // A failed download or parse is swallowed here; it shows up only as an empty list in the
        // check below.
        try (InputStream stream = new URL(serverXMLLocation).openStream()) {
            source = new InputSource(stream);
            source.setEncoding("UTF-8");
            pa.parse(source);
        } catch (Exception e) {

        }

        try (InputStream stream = new URL(oneAppPromoLocation).openStream()) {
            source = new InputSource(stream);
            source.setEncoding("UTF-8");
            pa.parse(source);
        } catch (Exception e) {
            oneAppExists = 0;
        }

        // Throwing on zero kept entries makes an empty, unreachable or fully self-referencing feed
        // reach the caller as one failure.
        if (sizeOfLists == 0) {
            throw new Exception();
        }

    }
}

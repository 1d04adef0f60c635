// Stand-in for the JSON:API-on-Moshi library the code was written against (no such library is served here).
package jsonapi;

/**
 * A JSON:API resource object: its id and type, and the document it was read from (for included
 * resources). A type the mapper has no class for reads as a plain Resource.
 */
public class Resource {
    private transient String id;
    private transient String type;
    private transient Document document = new Document(java.util.Collections.emptyList());

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public Document getDocument() { return document; }

    public void setDocument(Document document) { this.document = document; }
}

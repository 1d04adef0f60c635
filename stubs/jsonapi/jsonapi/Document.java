// Stand-in for the JSON:API-on-Moshi library the code was written against (no such library is served here).
package jsonapi;

import java.util.List;

/** The resources a document carries beside its primary data. */
public class Document {
    private final List<Resource> included;

    public Document(List<Resource> included) { this.included = included; }

    public List<Resource> getIncluded() { return included; }
}

// Stand-in for the br.com.pelveria framework, which can't be had: file types: MIME type and extension.
package br.com.pelveria.core.type;

import java.util.Arrays;

public enum FileType {
    ZIP("application/zip", ".zip"),
    PDF("application/pdf", ".pdf"),
    XML("application/xml", ".xml"),
    TXT("text/plain", ".txt"),
    PNG("image/png", ".png"),
    JPG("image/jpeg", ".jpg");

    private final String contentType;
    private final String extension;

    FileType(String contentType, String extension) {
        this.contentType = contentType;
        this.extension = extension;
    }

    // Matches the start of mimeType (so "; charset=..." is ignored).
    public static FileType fromContentType(String mimeType) {
        return Arrays.stream(values()).filter(t -> mimeType != null && mimeType.toLowerCase().startsWith(t.contentType))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("Tipo de arquivo desconhecido: " + mimeType));
    }

    public String getContentType() { return contentType; }
    public String getExtension() { return extension; }
}

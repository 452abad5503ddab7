package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * GET /img/NAME.png: a plain one-colour PNG, 320x180 (an "icon-" name gives 96x96), its colour
 * worked out from NAME so each image looks different. Other names get 404.
 */
class ImageHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/img/".length());
        if (!name.endsWith(".png") || name.length() == ".png".length()) {
            StubServer.sendText(exchange, 404, "text/plain", "no image " + name);
            return;
        }
        boolean icon = name.startsWith("icon-");
        BufferedImage image = new BufferedImage(icon ? 96 : 320, icon ? 96 : 180, BufferedImage.TYPE_INT_RGB);
        // Mid-tone colours only, so text drawn over them stays readable.
        int hash = name.hashCode();
        int rgb = ((0x40 + (hash & 0x7f)) << 16) | ((0x40 + ((hash >> 8) & 0x7f)) << 8) | (0x40 + ((hash >> 16) & 0x7f));
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        StubServer.send(exchange, 200, "image/png", png.toByteArray());
    }
}

package com.ali.presenter.net;

/**
 * The default Retrofit API of JustNetClient.justWith().
 */
public interface JustNetApi {
}

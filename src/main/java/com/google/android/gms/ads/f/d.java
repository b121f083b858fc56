package com.google.android.gms.ads.f;

/**
 * Eight void callbacks. a is overloaded, once taking an int code and once taking a b_2 item.
 */
public interface d {

  void V();

  void Z();

  void a(int code);

  void a(b_2 item);

  void aa();

  void da();

  void j();

  void k();
}

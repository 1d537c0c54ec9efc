package com.ibm.saas.core.format;

/**
 * Shows a value as it is and accepts any text unchanged (no localised formatting).
 */
public class NoFormat extends AbstractFormat {

  private static final long serialVersionUID = 1L;

  /**
   * Never throws, so parseObject always returns the rest of the text.
   */
  @Override
  protected void parse(String source) {
    // every text is accepted as it is
  }
}
